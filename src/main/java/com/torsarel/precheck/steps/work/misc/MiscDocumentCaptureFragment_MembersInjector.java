/*
 * Injects an image service, a check service and a document service into the fields of a
 * MiscDocumentCaptureFragment. The constructor or create captures the providers, and they stay
 * unresolved until injectMembers queries each one and hands the value to its static setter. Each
 * setter only assigns one field of the given fragment, so other code can set a single service
 * directly without a provider.
 */
package com.torsarel.precheck.steps.work.misc;

import com.torsarel.precheck.checks.services.PrecheckService;
import com.torsarel.precheck.documents.services.DocumentService;
import com.torsarel.precheck.image.DocumentImageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiscDocumentCaptureFragment_MembersInjector implements MembersInjector<MiscDocumentCaptureFragment> {
  private final Provider<DocumentImageService> documentImageServiceProvider;

  private final Provider<PrecheckService> precheckServiceProvider;

  private final Provider<DocumentService> documentServiceProvider;

  public MiscDocumentCaptureFragment_MembersInjector(
      Provider<DocumentImageService> documentImageServiceProvider,
      Provider<PrecheckService> precheckServiceProvider,
      Provider<DocumentService> documentServiceProvider) {
    this.documentImageServiceProvider = documentImageServiceProvider;
    this.precheckServiceProvider = precheckServiceProvider;
    this.documentServiceProvider = documentServiceProvider;
  }

  public static MembersInjector<MiscDocumentCaptureFragment> create(
      Provider<DocumentImageService> documentImageServiceProvider,
      Provider<PrecheckService> precheckServiceProvider,
      Provider<DocumentService> documentServiceProvider) {
    return new MiscDocumentCaptureFragment_MembersInjector(documentImageServiceProvider, precheckServiceProvider, documentServiceProvider);
  }

  /**
   * The image service comes first, the check service second and the document service last. Each
   * provider's get runs just before its own field is written, so a failure partway leaves the
   * earlier fields set.
   */
  @Override
  public void injectMembers(MiscDocumentCaptureFragment instance) {
    injectDocumentImageService(instance, documentImageServiceProvider.get());
    injectPrecheckService(instance, precheckServiceProvider.get());
    injectDocumentService(instance, documentServiceProvider.get());
  }

  /**
   * Assigns whatever it receives, including null, without any check.
   */
  public static void injectDocumentImageService(MiscDocumentCaptureFragment instance,
      DocumentImageService documentImageService) {
    instance.documentImageService = documentImageService;
  }

  public static void injectPrecheckService(MiscDocumentCaptureFragment instance,
      PrecheckService precheckService) {
    instance.precheckService = precheckService;
  }

  public static void injectDocumentService(MiscDocumentCaptureFragment instance,
      DocumentService documentService) {
    instance.documentService = documentService;
  }
}
