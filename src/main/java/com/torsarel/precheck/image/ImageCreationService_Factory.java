/*
 * Creates ImageCreationService from a CoroutineDispatcher supplied by a provider. get resolves the
 * provider on each call and passes the dispatcher to newInstance; create only wraps the provider.
 */
package com.torsarel.precheck.image;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImageCreationService_Factory implements Factory<ImageCreationService> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ImageCreationService_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ImageCreationService get() {
    // A new service is built on every get; the dispatcher is fresh or shared according to the
    // provider.
    return newInstance(dispatcherProvider.get());
  }

  public static ImageCreationService_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ImageCreationService_Factory(dispatcherProvider);
  }

  public static ImageCreationService newInstance(CoroutineDispatcher dispatcher) {
    return new ImageCreationService(dispatcher);
  }
}
