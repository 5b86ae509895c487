/*
 * Builds DocumentService from a DocumentRepository and a CoroutineDispatcher, each taken from a
 * provider. create only stores the providers in a new factory; get resolves both on each call and
 * passes them to newInstance, which invokes the constructor.
 */
package com.torsarel.precheck.documents.services;

import com.torsarel.precheck.documents.repositories.DocumentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DocumentService_Factory implements Factory<DocumentService> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DocumentService_Factory(Provider<DocumentRepository> documentRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DocumentService get() {
    // Nothing is cached here: two get calls yield two DocumentService objects, though they share a
    // repository if its provider returns the same instance.
    return newInstance(documentRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static DocumentService_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DocumentService_Factory(documentRepositoryProvider, dispatcherProvider);
  }

  public static DocumentService newInstance(DocumentRepository documentRepository,
      CoroutineDispatcher dispatcher) {
    return new DocumentService(documentRepository, dispatcher);
  }
}
