/*
 * Creates a ContactDetailsViewModel for Dagger from a PrecheckService and a CoroutineDispatcher.
 * get() resolves both providers, the service first, and passes them to newInstance, which calls
 * the constructor. create wraps the given providers in a new factory, so neither dependency is
 * touched until get() runs.
 */
package com.torsarel.precheck.steps.contact;

import com.torsarel.precheck.checks.services.PrecheckService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ContactDetailsViewModel_Factory implements Factory<ContactDetailsViewModel> {
  private final Provider<PrecheckService> precheckServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ContactDetailsViewModel_Factory(Provider<PrecheckService> precheckServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.precheckServiceProvider = precheckServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ContactDetailsViewModel get() {
    // The order is service, then dispatcher, matching the constructor. Each call builds a separate
    // view model.
    return newInstance(precheckServiceProvider.get(), dispatcherProvider.get());
  }

  public static ContactDetailsViewModel_Factory create(
      Provider<PrecheckService> precheckServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ContactDetailsViewModel_Factory(precheckServiceProvider, dispatcherProvider);
  }

  public static ContactDetailsViewModel newInstance(PrecheckService precheckService,
      CoroutineDispatcher dispatcher) {
    // Use this to build the view model directly when the caller already holds both dependencies.
    return new ContactDetailsViewModel(precheckService, dispatcher);
  }
}
