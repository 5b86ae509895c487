/*
 * Gives a PassportCaptureFragment its image, check and document services by writing them into the
 * fragment's fields. The constructor and create keep three providers. injectMembers later resolves
 * each one once per call and passes the result to the matching static setter. Since the setters
 * write the fields directly, those fields must stay accessible from this package for the
 * assignments to compile.
 */
package com.torsarel.precheck.steps.work.passport;

import com.torsarel.precheck.checks.services.PrecheckService;
import com.torsarel.precheck.documents.services.DocumentService;
import com.torsarel.precheck.image.DocumentImageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassportCaptureFragment_MembersInjector implements MembersInjector<PassportCaptureFragment> {
  private final Provider<DocumentImageService> documentImageServiceProvider;

  private final Provider<PrecheckService> precheckServiceProvider;

  private final Provider<DocumentService> documentServiceProvider;

  public PassportCaptureFragment_MembersInjector(
      Provider<DocumentImageService> documentImageServiceProvider,
      Provider<PrecheckService> precheckServiceProvider,
      Provider<DocumentService> documentServiceProvider) {
    this.documentImageServiceProvider = documentImageServiceProvider;
    this.precheckServiceProvider = precheckServiceProvider;
    this.documentServiceProvider = documentServiceProvider;
  }

  public static MembersInjector<PassportCaptureFragment> create(
      Provider<DocumentImageService> documentImageServiceProvider,
      Provider<PrecheckService> precheckServiceProvider,
      Provider<DocumentService> documentServiceProvider) {
    return new PassportCaptureFragment_MembersInjector(documentImageServiceProvider, precheckServiceProvider, documentServiceProvider);
  }

  /**
   * Resolution and assignment run in the order image service, check service, document service.
   * Calling this again replaces all three fields with new results from the providers.
   */
  @Override
  public void injectMembers(PassportCaptureFragment instance) {
    injectDocumentImageService(instance, documentImageServiceProvider.get());
    injectPrecheckService(instance, precheckServiceProvider.get());
    injectDocumentService(instance, documentServiceProvider.get());
  }

  public static void injectDocumentImageService(PassportCaptureFragment instance,
      DocumentImageService documentImageService) {
    instance.documentImageService = documentImageService;
  }

  /**
   * Takes the target as an argument, so a single field can be set without an injector instance.
   */
  public static void injectPrecheckService(PassportCaptureFragment instance,
      PrecheckService precheckService) {
    instance.precheckService = precheckService;
  }

  public static void injectDocumentService(PassportCaptureFragment instance,
      DocumentService documentService) {
    instance.documentService = documentService;
  }
}
