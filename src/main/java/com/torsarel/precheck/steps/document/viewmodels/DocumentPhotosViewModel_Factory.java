/*
 * Creates a DocumentPhotosViewModel for Dagger from a CoroutineDispatcher and a DocumentService.
 * get() resolves both providers and passes them to newInstance, which calls the constructor.
 * create wraps the given providers in a new factory, and neither dependency is read until get() is
 * called.
 */
package com.torsarel.precheck.steps.document.viewmodels;

import com.torsarel.precheck.documents.services.DocumentService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DocumentPhotosViewModel_Factory implements Factory<DocumentPhotosViewModel> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<DocumentService> documentServiceProvider;

  public DocumentPhotosViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DocumentService> documentServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.documentServiceProvider = documentServiceProvider;
  }

  @Override
  public DocumentPhotosViewModel get() {
    // The dispatcher comes first here, matching this constructor, unlike the service-first order
    // of the contact and date-of-birth factories.
    return newInstance(dispatcherProvider.get(), documentServiceProvider.get());
  }

  public static DocumentPhotosViewModel_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DocumentService> documentServiceProvider) {
    return new DocumentPhotosViewModel_Factory(dispatcherProvider, documentServiceProvider);
  }

  public static DocumentPhotosViewModel newInstance(CoroutineDispatcher dispatcher,
      DocumentService documentService) {
    return new DocumentPhotosViewModel(dispatcher, documentService);
  }
}
