/*
 * Creates PrecheckCreationService objects for Dagger from three providers: image creation,
 * document creation and a coroutine dispatcher. The constructor or create stores the providers
 * unchanged. Each get pulls one value from every provider, in the order image, document,
 * dispatcher, and passes them to newInstance, which calls the service constructor. newInstance can
 * also be called directly with ready-made dependencies, skipping the providers.
 */
package com.torsarel.precheck.checks.services;

import com.torsarel.precheck.documents.services.DocumentCreationService;
import com.torsarel.precheck.image.ImageCreationService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PrecheckCreationService_Factory implements Factory<PrecheckCreationService> {
  private final Provider<ImageCreationService> imageCreationServiceProvider;

  private final Provider<DocumentCreationService> documentCreationServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PrecheckCreationService_Factory(
      Provider<ImageCreationService> imageCreationServiceProvider,
      Provider<DocumentCreationService> documentCreationServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.imageCreationServiceProvider = imageCreationServiceProvider;
    this.documentCreationServiceProvider = documentCreationServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PrecheckCreationService get() {
    // The providers are queried again on every call, so whether two services share a dependency
    // depends on how each provider is scoped.
    return newInstance(imageCreationServiceProvider.get(), documentCreationServiceProvider.get(), dispatcherProvider.get());
  }

  public static PrecheckCreationService_Factory create(
      Provider<ImageCreationService> imageCreationServiceProvider,
      Provider<DocumentCreationService> documentCreationServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PrecheckCreationService_Factory(imageCreationServiceProvider, documentCreationServiceProvider, dispatcherProvider);
  }

  public static PrecheckCreationService newInstance(ImageCreationService imageCreationService,
      DocumentCreationService documentCreationService, CoroutineDispatcher dispatcher) {
    return new PrecheckCreationService(imageCreationService, documentCreationService, dispatcher);
  }
}
