/*
 * Supplies an existing NameChangeEntryPageStepFragment with a document service, a precheck service
 * and a coroutine dispatcher. Three providers are captured at construction. injectMembers draws
 * one value from each, document service first, then precheck service, then dispatcher. It writes
 * them through static setters that assign the fragment's fields directly, and each setter can also
 * be called on its own to set or replace a single field.
 */
package com.torsarel.precheck.steps.nameChange;

import com.torsarel.precheck.checks.services.PrecheckService;
import com.torsarel.precheck.documents.services.DocumentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NameChangeEntryPageStepFragment_MembersInjector implements MembersInjector<NameChangeEntryPageStepFragment> {
  private final Provider<DocumentService> documentServiceProvider;

  private final Provider<PrecheckService> precheckServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NameChangeEntryPageStepFragment_MembersInjector(
      Provider<DocumentService> documentServiceProvider,
      Provider<PrecheckService> precheckServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.documentServiceProvider = documentServiceProvider;
    this.precheckServiceProvider = precheckServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Takes the providers in the order document service, precheck service, dispatcher. The
   * capture-step injector puts the precheck service first instead. Because the three types differ,
   * the compiler rejects a swapped argument.
   */
  public static MembersInjector<NameChangeEntryPageStepFragment> create(
      Provider<DocumentService> documentServiceProvider,
      Provider<PrecheckService> precheckServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NameChangeEntryPageStepFragment_MembersInjector(documentServiceProvider, precheckServiceProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(NameChangeEntryPageStepFragment instance) {
    injectDocumentService(instance, documentServiceProvider.get());
    injectPrecheckService(instance, precheckServiceProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectDocumentService(NameChangeEntryPageStepFragment instance,
      DocumentService documentService) {
    instance.documentService = documentService;
  }

  public static void injectPrecheckService(NameChangeEntryPageStepFragment instance,
      PrecheckService precheckService) {
    instance.precheckService = precheckService;
  }

  public static void injectDispatcher(NameChangeEntryPageStepFragment instance,
      CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
