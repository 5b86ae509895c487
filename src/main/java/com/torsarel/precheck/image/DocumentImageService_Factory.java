/*
 * Builds DocumentImageService from an IO CoroutineDispatcher, a DocumentRepository and a
 * DocumentImageRepository, each drawn from its own provider. create stores the three providers in
 * a new factory, and get reads them in the constructor's parameter order before calling
 * newInstance. newInstance is the one place the constructor is invoked, so callers that already
 * hold the three values can skip the providers.
 */
package com.torsarel.precheck.image;

import com.torsarel.precheck.documents.repositories.DocumentImageRepository;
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
public final class DocumentImageService_Factory implements Factory<DocumentImageService> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<DocumentImageRepository> documentImageRepoProvider;

  public DocumentImageService_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<DocumentImageRepository> documentImageRepoProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.documentImageRepoProvider = documentImageRepoProvider;
  }

  @Override
  public DocumentImageService get() {
    // Each get pulls values from all three providers and builds a new service; reuse of the
    // dispatcher or repositories depends only on the providers.
    return newInstance(ioDispatcherProvider.get(), documentRepositoryProvider.get(), documentImageRepoProvider.get());
  }

  public static DocumentImageService_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<DocumentImageRepository> documentImageRepoProvider) {
    return new DocumentImageService_Factory(ioDispatcherProvider, documentRepositoryProvider, documentImageRepoProvider);
  }

  // Argument order must match the DocumentImageService constructor: dispatcher first, then the
  // document repository, then the image repository.
  public static DocumentImageService newInstance(CoroutineDispatcher ioDispatcher,
      DocumentRepository documentRepository, DocumentImageRepository documentImageRepo) {
    return new DocumentImageService(ioDispatcher, documentRepository, documentImageRepo);
  }
}
