/*
 * Fills two fields of a DocumentPhotosFragment: a BaseDocumentPhotosViewModel and a
 * DocumentImageService. injectMembers resolves the view model first and the image service second,
 * and writes each through its own static inject method. Those methods can also be called
 * separately to set just one field.
 */
package com.torsarel.precheck.steps.document.fragments;

import com.torsarel.docformlibrary.viewmodels.BaseDocumentPhotosViewModel;
import com.torsarel.precheck.image.DocumentImageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentPhotosFragment_MembersInjector implements MembersInjector<DocumentPhotosFragment> {
  /**
   * The type is the base view model from the form library, so the binding for
   * BaseDocumentPhotosViewModel decides which concrete class the fragment receives.
   */
  private final Provider<BaseDocumentPhotosViewModel> viewModelProvider;

  private final Provider<DocumentImageService> documentImageServiceProvider;

  public DocumentPhotosFragment_MembersInjector(
      Provider<BaseDocumentPhotosViewModel> viewModelProvider,
      Provider<DocumentImageService> documentImageServiceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.documentImageServiceProvider = documentImageServiceProvider;
  }

  public static MembersInjector<DocumentPhotosFragment> create(
      Provider<BaseDocumentPhotosViewModel> viewModelProvider,
      Provider<DocumentImageService> documentImageServiceProvider) {
    return new DocumentPhotosFragment_MembersInjector(viewModelProvider, documentImageServiceProvider);
  }

  @Override
  public void injectMembers(DocumentPhotosFragment instance) {
    // The two assignments do not depend on each other. If the view model provider throws, the
    // image service field is left unset.
    injectViewModel(instance, viewModelProvider.get());
    injectDocumentImageService(instance, documentImageServiceProvider.get());
  }

  public static void injectViewModel(DocumentPhotosFragment instance,
      BaseDocumentPhotosViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDocumentImageService(DocumentPhotosFragment instance,
      DocumentImageService documentImageService) {
    // The value is stored directly, with no null check.
    instance.documentImageService = documentImageService;
  }
}
