/*
 * Sets three service fields on an existing NameChangeCaptureStepFragment: the precheck service,
 * the document image service and the document service. The constructor keeps one provider per
 * field, and injectMembers reads each provider once, in that order. It assigns the results through
 * static setters that write the fragment's fields directly, so those fields cannot be private and
 * must be visible within this package. Nothing here creates the fragment; it must exist before
 * injectMembers runs.
 */
package com.torsarel.precheck.steps.nameChange;

import com.torsarel.precheck.checks.services.PrecheckService;
import com.torsarel.precheck.documents.services.DocumentService;
import com.torsarel.precheck.image.DocumentImageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NameChangeCaptureStepFragment_MembersInjector implements MembersInjector<NameChangeCaptureStepFragment> {
  private final Provider<PrecheckService> precheckServiceProvider;

  private final Provider<DocumentImageService> documentImageServiceProvider;

  private final Provider<DocumentService> documentServiceProvider;

  public NameChangeCaptureStepFragment_MembersInjector(
      Provider<PrecheckService> precheckServiceProvider,
      Provider<DocumentImageService> documentImageServiceProvider,
      Provider<DocumentService> documentServiceProvider) {
    this.precheckServiceProvider = precheckServiceProvider;
    this.documentImageServiceProvider = documentImageServiceProvider;
    this.documentServiceProvider = documentServiceProvider;
  }

  public static MembersInjector<NameChangeCaptureStepFragment> create(
      Provider<PrecheckService> precheckServiceProvider,
      Provider<DocumentImageService> documentImageServiceProvider,
      Provider<DocumentService> documentServiceProvider) {
    return new NameChangeCaptureStepFragment_MembersInjector(precheckServiceProvider, documentImageServiceProvider, documentServiceProvider);
  }

  /**
   * Each call fetches current values from the providers, so calling it twice on one fragment
   * replaces all three fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(NameChangeCaptureStepFragment instance) {
    injectPrecheckService(instance, precheckServiceProvider.get());
    injectDocumentImageService(instance, documentImageServiceProvider.get());
    injectDocumentService(instance, documentServiceProvider.get());
  }

  public static void injectPrecheckService(NameChangeCaptureStepFragment instance,
      PrecheckService precheckService) {
    // No check is made on the value, so a null from the provider is stored as is.
    instance.precheckService = precheckService;
  }

  public static void injectDocumentImageService(NameChangeCaptureStepFragment instance,
      DocumentImageService documentImageService) {
    instance.documentImageService = documentImageService;
  }

  public static void injectDocumentService(NameChangeCaptureStepFragment instance,
      DocumentService documentService) {
    instance.documentService = documentService;
  }
}
