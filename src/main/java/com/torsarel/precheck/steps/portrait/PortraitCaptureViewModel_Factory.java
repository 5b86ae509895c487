/*
 * Produces PortraitCaptureViewModel objects from a precheck service and a coroutine dispatcher,
 * mirroring the name-change view model factory. get asks each provider once and calls newInstance,
 * which runs the constructor, so every get returns a new view model. create only wraps the two
 * providers, and newInstance serves callers that already hold both values.
 */
package com.torsarel.precheck.steps.portrait;

import com.torsarel.precheck.checks.services.PrecheckService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PortraitCaptureViewModel_Factory implements Factory<PortraitCaptureViewModel> {
  /**
   * Read on every get call, so its scoping decides whether view models share one service.
   */
  private final Provider<PrecheckService> precheckServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PortraitCaptureViewModel_Factory(Provider<PrecheckService> precheckServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.precheckServiceProvider = precheckServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PortraitCaptureViewModel get() {
    return newInstance(precheckServiceProvider.get(), dispatcherProvider.get());
  }

  public static PortraitCaptureViewModel_Factory create(
      Provider<PrecheckService> precheckServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PortraitCaptureViewModel_Factory(precheckServiceProvider, dispatcherProvider);
  }

  public static PortraitCaptureViewModel newInstance(PrecheckService precheckService,
      CoroutineDispatcher dispatcher) {
    return new PortraitCaptureViewModel(precheckService, dispatcher);
  }
}
