/*
 * Creates PrecheckService objects for Dagger from providers of the precheck repository, the
 * document repository and a coroutine dispatcher. The providers are stored unchanged. get fetches
 * one value from each provider and forwards them, in constructor order, to newInstance, which
 * builds a new service on each call.
 */
package com.torsarel.precheck.checks.services;

import com.torsarel.precheck.checks.repositories.PrecheckRepository;
import com.torsarel.precheck.documents.repositories.DocumentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PrecheckService_Factory implements Factory<PrecheckService> {
  private final Provider<PrecheckRepository> precheckRepoProvider;

  private final Provider<DocumentRepository> documentRepoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PrecheckService_Factory(Provider<PrecheckRepository> precheckRepoProvider,
      Provider<DocumentRepository> documentRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.precheckRepoProvider = precheckRepoProvider;
    this.documentRepoProvider = documentRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PrecheckService get() {
    // Nothing is cached here: each get calls all three providers again and returns a distinct
    // PrecheckService.
    return newInstance(precheckRepoProvider.get(), documentRepoProvider.get(), dispatcherProvider.get());
  }

  public static PrecheckService_Factory create(Provider<PrecheckRepository> precheckRepoProvider,
      Provider<DocumentRepository> documentRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PrecheckService_Factory(precheckRepoProvider, documentRepoProvider, dispatcherProvider);
  }

  /**
   * This static entry point works without providers and takes the dependencies in the same order
   * as the PrecheckService constructor.
   */
  public static PrecheckService newInstance(PrecheckRepository precheckRepo,
      DocumentRepository documentRepo, CoroutineDispatcher dispatcher) {
    return new PrecheckService(precheckRepo, documentRepo, dispatcher);
  }
}
