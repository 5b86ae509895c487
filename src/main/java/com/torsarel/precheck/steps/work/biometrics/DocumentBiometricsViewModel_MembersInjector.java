/*
 * Assigns a document service, a check service and a coroutine dispatcher to the fields of an
 * existing DocumentBiometricsViewModel. The constructor and create only store the providers, and
 * none is called until injectMembers runs. injectMembers then pulls one value per provider and
 * passes it to the matching static setter, which writes the field directly. The setters can also
 * be called alone to set a single dependency.
 */
package com.torsarel.precheck.steps.work.biometrics;

import com.torsarel.precheck.checks.services.PrecheckService;
import com.torsarel.precheck.documents.services.DocumentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DocumentBiometricsViewModel_MembersInjector implements MembersInjector<DocumentBiometricsViewModel> {
  private final Provider<DocumentService> documentServiceProvider;

  private final Provider<PrecheckService> precheckServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DocumentBiometricsViewModel_MembersInjector(
      Provider<DocumentService> documentServiceProvider,
      Provider<PrecheckService> precheckServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.documentServiceProvider = documentServiceProvider;
    this.precheckServiceProvider = precheckServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<DocumentBiometricsViewModel> create(
      Provider<DocumentService> documentServiceProvider,
      Provider<PrecheckService> precheckServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DocumentBiometricsViewModel_MembersInjector(documentServiceProvider, precheckServiceProvider, dispatcherProvider);
  }

  /**
   * Fields are set in the order document service, check service, dispatcher, and each provider is
   * asked just before its own assignment. A null instance fails with a NullPointerException only
   * after the first provider has already been asked.
   */
  @Override
  public void injectMembers(DocumentBiometricsViewModel instance) {
    injectDocumentService(instance, documentServiceProvider.get());
    injectPrecheckService(instance, precheckServiceProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectDocumentService(DocumentBiometricsViewModel instance,
      DocumentService documentService) {
    instance.documentService = documentService;
  }

  public static void injectPrecheckService(DocumentBiometricsViewModel instance,
      PrecheckService precheckService) {
    instance.precheckService = precheckService;
  }

  public static void injectDispatcher(DocumentBiometricsViewModel instance,
      CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
