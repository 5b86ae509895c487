/*
 * Builds DocumentCreationService from an ImageCreationService and a CoroutineDispatcher obtained
 * through providers. create wraps the two providers in a new factory; get asks each provider for a
 * value at call time and passes both to newInstance, which calls the constructor directly.
 */
package com.torsarel.precheck.documents.services;

import com.torsarel.precheck.image.ImageCreationService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DocumentCreationService_Factory implements Factory<DocumentCreationService> {
  private final Provider<ImageCreationService> imageCreationServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DocumentCreationService_Factory(
      Provider<ImageCreationService> imageCreationServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.imageCreationServiceProvider = imageCreationServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DocumentCreationService get() {
    // Providers are read in argument order on every get, so whether the service or dispatcher is
    // shared depends on how those providers are scoped.
    return newInstance(imageCreationServiceProvider.get(), dispatcherProvider.get());
  }

  public static DocumentCreationService_Factory create(
      Provider<ImageCreationService> imageCreationServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DocumentCreationService_Factory(imageCreationServiceProvider, dispatcherProvider);
  }

  public static DocumentCreationService newInstance(ImageCreationService imageCreationService,
      CoroutineDispatcher dispatcher) {
    return new DocumentCreationService(imageCreationService, dispatcher);
  }
}
