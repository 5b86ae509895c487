/*
 * Creates a DateOfBirthViewModel for Dagger from a PrecheckService and a CoroutineDispatcher.
 * get() resolves both providers, the service first, and hands them to newInstance, which calls the
 * constructor. create wraps the given providers in a new factory, and nothing is resolved until
 * get() is called.
 */
package com.torsarel.precheck.steps.dateOfBirth;

import com.torsarel.precheck.checks.services.PrecheckService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DateOfBirthViewModel_Factory implements Factory<DateOfBirthViewModel> {
  private final Provider<PrecheckService> precheckServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DateOfBirthViewModel_Factory(Provider<PrecheckService> precheckServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.precheckServiceProvider = precheckServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DateOfBirthViewModel get() {
    // The arguments go in constructor order, service then dispatcher. Each call produces a new
    // view model.
    return newInstance(precheckServiceProvider.get(), dispatcherProvider.get());
  }

  public static DateOfBirthViewModel_Factory create(
      Provider<PrecheckService> precheckServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DateOfBirthViewModel_Factory(precheckServiceProvider, dispatcherProvider);
  }

  public static DateOfBirthViewModel newInstance(PrecheckService precheckService,
      CoroutineDispatcher dispatcher) {
    // Use this to build the view model directly when both dependencies are already resolved.
    return new DateOfBirthViewModel(precheckService, dispatcher);
  }
}
