/*
 * Sets the document service and coroutine dispatcher fields of a PassportQuestionFragment. Two
 * providers are stored by the constructor or create and resolved only in injectMembers. That
 * method gives each value to a static setter that assigns the field directly.
 */
package com.torsarel.precheck.steps.work.passport;

import com.torsarel.precheck.documents.services.DocumentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PassportQuestionFragment_MembersInjector implements MembersInjector<PassportQuestionFragment> {
  private final Provider<DocumentService> documentServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PassportQuestionFragment_MembersInjector(
      Provider<DocumentService> documentServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.documentServiceProvider = documentServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<PassportQuestionFragment> create(
      Provider<DocumentService> documentServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PassportQuestionFragment_MembersInjector(documentServiceProvider, dispatcherProvider);
  }

  /**
   * The document service is resolved and assigned before the dispatcher. If the dispatcher
   * provider throws, the document service field already holds its new value.
   */
  @Override
  public void injectMembers(PassportQuestionFragment instance) {
    injectDocumentService(instance, documentServiceProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectDocumentService(PassportQuestionFragment instance,
      DocumentService documentService) {
    instance.documentService = documentService;
  }

  /**
   * Overwrites any dispatcher the fragment held before.
   */
  public static void injectDispatcher(PassportQuestionFragment instance,
      CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
