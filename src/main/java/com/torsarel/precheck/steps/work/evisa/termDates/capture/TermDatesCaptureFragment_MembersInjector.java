/*
 * Sets the image, check and document service fields of a TermDatesCaptureFragment that already
 * exists. The constructor and create only keep the three providers, and nothing is resolved until
 * injectMembers. That method asks each provider once and routes the value through a static setter
 * that assigns the field directly. Because the setters are static and take the target as an
 * argument, a caller can inject one dependency at a time without building this class.
 */
package com.torsarel.precheck.steps.work.evisa.termDates.capture;

import com.torsarel.precheck.checks.services.PrecheckService;
import com.torsarel.precheck.documents.services.DocumentService;
import com.torsarel.precheck.image.DocumentImageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermDatesCaptureFragment_MembersInjector implements MembersInjector<TermDatesCaptureFragment> {
  private final Provider<DocumentImageService> documentImageServiceProvider;

  private final Provider<PrecheckService> precheckServiceProvider;

  private final Provider<DocumentService> documentServiceProvider;

  public TermDatesCaptureFragment_MembersInjector(
      Provider<DocumentImageService> documentImageServiceProvider,
      Provider<PrecheckService> precheckServiceProvider,
      Provider<DocumentService> documentServiceProvider) {
    this.documentImageServiceProvider = documentImageServiceProvider;
    this.precheckServiceProvider = precheckServiceProvider;
    this.documentServiceProvider = documentServiceProvider;
  }

  public static MembersInjector<TermDatesCaptureFragment> create(
      Provider<DocumentImageService> documentImageServiceProvider,
      Provider<PrecheckService> precheckServiceProvider,
      Provider<DocumentService> documentServiceProvider) {
    return new TermDatesCaptureFragment_MembersInjector(documentImageServiceProvider, precheckServiceProvider, documentServiceProvider);
  }

  /**
   * Each provider gets one get call per injection, in the order image service, check service,
   * document service. If one get throws, the fields before it keep their new values and the rest
   * keep whatever they held before.
   */
  @Override
  public void injectMembers(TermDatesCaptureFragment instance) {
    injectDocumentImageService(instance, documentImageServiceProvider.get());
    injectPrecheckService(instance, precheckServiceProvider.get());
    injectDocumentService(instance, documentServiceProvider.get());
  }

  public static void injectDocumentImageService(TermDatesCaptureFragment instance,
      DocumentImageService documentImageService) {
    instance.documentImageService = documentImageService;
  }

  public static void injectPrecheckService(TermDatesCaptureFragment instance,
      PrecheckService precheckService) {
    instance.precheckService = precheckService;
  }

  public static void injectDocumentService(TermDatesCaptureFragment instance,
      DocumentService documentService) {
    instance.documentService = documentService;
  }
}
