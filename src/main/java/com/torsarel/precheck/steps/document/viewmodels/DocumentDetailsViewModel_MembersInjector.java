/*
 * Injects three fields into an existing DocumentDetailsViewModel: a DocumentService, a
 * PrecheckService and a CoroutineDispatcher. The view model is built elsewhere and passed to
 * injectMembers, which resolves each provider in turn and writes the result through the matching
 * static setter. This class does not set those fields before injectMembers runs, so code in the
 * view model that needs them must run after injection.
 */
package com.torsarel.precheck.steps.document.viewmodels;

import com.torsarel.precheck.checks.services.PrecheckService;
import com.torsarel.precheck.documents.services.DocumentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DocumentDetailsViewModel_MembersInjector implements MembersInjector<DocumentDetailsViewModel> {
  private final Provider<DocumentService> documentServiceProvider;

  /**
   * This provider fills the view model's checkService field, not a field named precheckService.
   */
  private final Provider<PrecheckService> checkServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The three providers are only stored here; none is resolved until injectMembers runs.
   */
  public DocumentDetailsViewModel_MembersInjector(
      Provider<DocumentService> documentServiceProvider,
      Provider<PrecheckService> checkServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.documentServiceProvider = documentServiceProvider;
    this.checkServiceProvider = checkServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<DocumentDetailsViewModel> create(
      Provider<DocumentService> documentServiceProvider,
      Provider<PrecheckService> checkServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DocumentDetailsViewModel_MembersInjector(documentServiceProvider, checkServiceProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(DocumentDetailsViewModel instance) {
    // The fields are set in order: document service, check service, dispatcher. If a provider
    // throws, the fields after it stay unset.
    injectDocumentService(instance, documentServiceProvider.get());
    injectCheckService(instance, checkServiceProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectDocumentService(DocumentDetailsViewModel instance,
      DocumentService documentService) {
    instance.documentService = documentService;
  }

  public static void injectCheckService(DocumentDetailsViewModel instance,
      PrecheckService checkService) {
    instance.checkService = checkService;
  }

  /**
   * Each setter is a plain field write, so a caller can swap in one dependency, such as a test
   * dispatcher, without touching the others.
   */
  public static void injectDispatcher(DocumentDetailsViewModel instance,
      CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
