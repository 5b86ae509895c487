/*
 * Builds DocumentCaptureViewModel instances by constructor injection. The held providers are
 * queried on every get call, and newInstance passes the two values to the constructor in the order
 * check service, then dispatcher.
 */
package com.torsarel.precheck.steps.work;

import com.torsarel.precheck.checks.services.PrecheckService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DocumentCaptureViewModel_Factory implements Factory<DocumentCaptureViewModel> {
  private final Provider<PrecheckService> checkServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DocumentCaptureViewModel_Factory(Provider<PrecheckService> checkServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.checkServiceProvider = checkServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call asks both providers again and constructs a new view model. Two calls therefore give
   * two distinct view models even when the providers return the same objects.
   */
  @Override
  public DocumentCaptureViewModel get() {
    return newInstance(checkServiceProvider.get(), dispatcherProvider.get());
  }

  public static DocumentCaptureViewModel_Factory create(Provider<PrecheckService> checkServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DocumentCaptureViewModel_Factory(checkServiceProvider, dispatcherProvider);
  }

  public static DocumentCaptureViewModel newInstance(PrecheckService checkService,
      CoroutineDispatcher dispatcher) {
    return new DocumentCaptureViewModel(checkService, dispatcher);
  }
}
