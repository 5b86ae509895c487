/*
 * Builds NameCaptureViewModel instances through their constructor, pairing a precheck service with
 * a coroutine dispatcher. get pulls one value from each provider and passes both to newInstance,
 * so each get call yields a new view model. create only wraps the providers, and newInstance lets
 * a caller supply both values without any providers.
 */
package com.torsarel.precheck.steps.name;

import com.torsarel.precheck.checks.services.PrecheckService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NameCaptureViewModel_Factory implements Factory<NameCaptureViewModel> {
  private final Provider<PrecheckService> precheckServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NameCaptureViewModel_Factory(Provider<PrecheckService> precheckServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.precheckServiceProvider = precheckServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NameCaptureViewModel get() {
    // Arguments go in constructor order: the service first, then the dispatcher.
    return newInstance(precheckServiceProvider.get(), dispatcherProvider.get());
  }

  public static NameCaptureViewModel_Factory create(
      Provider<PrecheckService> precheckServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NameCaptureViewModel_Factory(precheckServiceProvider, dispatcherProvider);
  }

  public static NameCaptureViewModel newInstance(PrecheckService precheckService,
      CoroutineDispatcher dispatcher) {
    return new NameCaptureViewModel(precheckService, dispatcher);
  }
}
