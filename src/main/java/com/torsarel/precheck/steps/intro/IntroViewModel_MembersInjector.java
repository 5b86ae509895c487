/*
 * Fills the service and dispatcher fields of an already-built IntroViewModel from two providers
 * held since construction. injectMembers asks each provider once per call, service first and then
 * dispatcher, and hands each value to a static setter. Other callers can also use these setters
 * directly to set one field alone.
 */
package com.torsarel.precheck.steps.intro;

import com.torsarel.precheck.checks.services.PrecheckService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IntroViewModel_MembersInjector implements MembersInjector<IntroViewModel> {
  /**
   * Asked again on every injectMembers call, so how this provider scopes its value decides whether
   * view models share one service.
   */
  private final Provider<PrecheckService> checkServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public IntroViewModel_MembersInjector(Provider<PrecheckService> checkServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.checkServiceProvider = checkServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<IntroViewModel> create(
      Provider<PrecheckService> checkServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new IntroViewModel_MembersInjector(checkServiceProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(IntroViewModel instance) {
    injectCheckService(instance, checkServiceProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectCheckService(IntroViewModel instance, PrecheckService checkService) {
    instance.checkService = checkService;
  }

  public static void injectDispatcher(IntroViewModel instance, CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
