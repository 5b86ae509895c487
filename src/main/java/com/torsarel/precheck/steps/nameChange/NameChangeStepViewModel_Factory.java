/*
 * Creates NameChangeStepViewModel objects from a precheck service and a coroutine dispatcher. Each
 * get call reads one value from both providers and builds a new view model through newInstance, so
 * no instance is cached here. Any sharing of the service or dispatcher comes from the providers.
 * create wraps the providers, while newInstance takes ready values and skips the providers.
 */
package com.torsarel.precheck.steps.nameChange;

import com.torsarel.precheck.checks.services.PrecheckService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NameChangeStepViewModel_Factory implements Factory<NameChangeStepViewModel> {
  private final Provider<PrecheckService> precheckServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NameChangeStepViewModel_Factory(Provider<PrecheckService> precheckServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.precheckServiceProvider = precheckServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NameChangeStepViewModel get() {
    return newInstance(precheckServiceProvider.get(), dispatcherProvider.get());
  }

  public static NameChangeStepViewModel_Factory create(
      Provider<PrecheckService> precheckServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NameChangeStepViewModel_Factory(precheckServiceProvider, dispatcherProvider);
  }

  /**
   * Static, so callers that hold plain values need no providers.
   */
  public static NameChangeStepViewModel newInstance(PrecheckService precheckService,
      CoroutineDispatcher dispatcher) {
    return new NameChangeStepViewModel(precheckService, dispatcher);
  }
}
