/*
 * Creates a ContactDetailsEditViewModel for Dagger from a PrecheckService and a
 * CoroutineDispatcher. get() resolves both providers, the service first, and passes them to
 * newInstance, which calls the constructor. create wraps the given providers in a new factory, and
 * neither dependency is read until get() is called.
 */
package com.torsarel.precheck.steps.contact;

import com.torsarel.precheck.checks.services.PrecheckService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ContactDetailsEditViewModel_Factory implements Factory<ContactDetailsEditViewModel> {
  private final Provider<PrecheckService> precheckServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ContactDetailsEditViewModel_Factory(Provider<PrecheckService> precheckServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.precheckServiceProvider = precheckServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ContactDetailsEditViewModel get() {
    // The argument order must match the constructor: service, then dispatcher. Each call yields a
    // new view model.
    return newInstance(precheckServiceProvider.get(), dispatcherProvider.get());
  }

  public static ContactDetailsEditViewModel_Factory create(
      Provider<PrecheckService> precheckServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ContactDetailsEditViewModel_Factory(precheckServiceProvider, dispatcherProvider);
  }

  public static ContactDetailsEditViewModel newInstance(PrecheckService precheckService,
      CoroutineDispatcher dispatcher) {
    // Use this to build the view model directly when both dependencies are already resolved.
    return new ContactDetailsEditViewModel(precheckService, dispatcher);
  }
}
