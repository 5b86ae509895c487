/*
 * Supplies an IrishPassportCardCaptureFragment with its image, check and document services after
 * the fragment has been created. Construction, directly or through create, stores three providers
 * and resolves none of them. injectMembers resolves them one by one and passes each result to a
 * static setter that writes straight into the fragment's field. Those assignments compile only
 * while the fields stay visible to this package.
 */
package com.torsarel.precheck.steps.work.irishPassportCard;

import com.torsarel.precheck.checks.services.PrecheckService;
import com.torsarel.precheck.documents.services.DocumentService;
import com.torsarel.precheck.image.DocumentImageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IrishPassportCardCaptureFragment_MembersInjector implements MembersInjector<IrishPassportCardCaptureFragment> {
  private final Provider<DocumentImageService> documentImageServiceProvider;

  private final Provider<PrecheckService> precheckServiceProvider;

  private final Provider<DocumentService> documentServiceProvider;

  /**
   * Only stores the providers; none of them is queried here.
   */
  public IrishPassportCardCaptureFragment_MembersInjector(
      Provider<DocumentImageService> documentImageServiceProvider,
      Provider<PrecheckService> precheckServiceProvider,
      Provider<DocumentService> documentServiceProvider) {
    this.documentImageServiceProvider = documentImageServiceProvider;
    this.precheckServiceProvider = precheckServiceProvider;
    this.documentServiceProvider = documentServiceProvider;
  }

  public static MembersInjector<IrishPassportCardCaptureFragment> create(
      Provider<DocumentImageService> documentImageServiceProvider,
      Provider<PrecheckService> precheckServiceProvider,
      Provider<DocumentService> documentServiceProvider) {
    return new IrishPassportCardCaptureFragment_MembersInjector(documentImageServiceProvider, precheckServiceProvider, documentServiceProvider);
  }

  /**
   * Running this twice on one fragment asks every provider again and overwrites all three fields
   * with the new results. The image service is resolved and set first, then the check service,
   * then the document service.
   */
  @Override
  public void injectMembers(IrishPassportCardCaptureFragment instance) {
    injectDocumentImageService(instance, documentImageServiceProvider.get());
    injectPrecheckService(instance, precheckServiceProvider.get());
    injectDocumentService(instance, documentServiceProvider.get());
  }

  public static void injectDocumentImageService(IrishPassportCardCaptureFragment instance,
      DocumentImageService documentImageService) {
    instance.documentImageService = documentImageService;
  }

  public static void injectPrecheckService(IrishPassportCardCaptureFragment instance,
      PrecheckService precheckService) {
    instance.precheckService = precheckService;
  }

  public static void injectDocumentService(IrishPassportCardCaptureFragment instance,
      DocumentService documentService) {
    instance.documentService = documentService;
  }
}
