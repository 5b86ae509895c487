/*
 * Dagger factory that builds the map from view-model class to Provider for the precheck steps. It
 * draws on eight step providers: contact details, contact-details edit, portrait capture, document
 * capture, name capture, name change, date of birth and review. The constructor and create only
 * store those providers. get() and the static provideViewModelMap pass the same eight, in the same
 * order, to PrecheckStepViewModelModule.Companion.provideViewModelMap. A null map from that
 * function is rejected by Preconditions rather than injected.
 */
package com.torsarel.precheck.common.di.modules;

import androidx.lifecycle.ViewModel;

import com.torsarel.precheck.steps.PrecheckStepViewModel;
import com.torsarel.precheck.steps.contact.ContactDetailsEditViewModel;
import com.torsarel.precheck.steps.contact.ContactDetailsViewModel;
import com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel;
import com.torsarel.precheck.steps.name.NameCaptureViewModel;
import com.torsarel.precheck.steps.nameChange.NameChangeStepViewModel;
import com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel;
import com.torsarel.precheck.steps.review.ReviewViewModel;
import com.torsarel.precheck.steps.work.DocumentCaptureViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class PrecheckStepViewModelModule_Companion_ProvideViewModelMapFactory implements Factory<Map<Class<? extends ViewModel>, Provider<? extends PrecheckStepViewModel>>> {
  private final Provider<ContactDetailsViewModel> contactDetailsViewModelProvider;

  private final Provider<ContactDetailsEditViewModel> contactDetailsEditViewModelProvider;

  private final Provider<PortraitCaptureViewModel> portraitCaptureViewModelProvider;

  /**
   * The field name says right-to-work, but it holds the DocumentCaptureViewModel provider; it is
   * always passed as the fourth argument.
   */
  private final Provider<DocumentCaptureViewModel> rightToWorkViewModelProvider;

  private final Provider<NameCaptureViewModel> nameCaptureViewModelProvider;

  private final Provider<NameChangeStepViewModel> nameChangeStepViewModelProvider;

  private final Provider<DateOfBirthViewModel> dateOfBirthViewModelProvider;

  private final Provider<ReviewViewModel> reviewViewModelProvider;

  public PrecheckStepViewModelModule_Companion_ProvideViewModelMapFactory(
      Provider<ContactDetailsViewModel> contactDetailsViewModelProvider,
      Provider<ContactDetailsEditViewModel> contactDetailsEditViewModelProvider,
      Provider<PortraitCaptureViewModel> portraitCaptureViewModelProvider,
      Provider<DocumentCaptureViewModel> rightToWorkViewModelProvider,
      Provider<NameCaptureViewModel> nameCaptureViewModelProvider,
      Provider<NameChangeStepViewModel> nameChangeStepViewModelProvider,
      Provider<DateOfBirthViewModel> dateOfBirthViewModelProvider,
      Provider<ReviewViewModel> reviewViewModelProvider) {
    this.contactDetailsViewModelProvider = contactDetailsViewModelProvider;
    this.contactDetailsEditViewModelProvider = contactDetailsEditViewModelProvider;
    this.portraitCaptureViewModelProvider = portraitCaptureViewModelProvider;
    this.rightToWorkViewModelProvider = rightToWorkViewModelProvider;
    this.nameCaptureViewModelProvider = nameCaptureViewModelProvider;
    this.nameChangeStepViewModelProvider = nameChangeStepViewModelProvider;
    this.dateOfBirthViewModelProvider = dateOfBirthViewModelProvider;
    this.reviewViewModelProvider = reviewViewModelProvider;
  }

  @Override
  public Map<Class<? extends ViewModel>, Provider<? extends PrecheckStepViewModel>> get() {
    // No map is cached, so each call to get() runs the companion function again. This class passes
    // the Provider objects themselves and never calls get() on any of them, so it creates no view
    // model.
    return provideViewModelMap(contactDetailsViewModelProvider, contactDetailsEditViewModelProvider, portraitCaptureViewModelProvider, rightToWorkViewModelProvider, nameCaptureViewModelProvider, nameChangeStepViewModelProvider, dateOfBirthViewModelProvider, reviewViewModelProvider);
  }

  /**
   * Static entry point that does the same as the constructor; the parameter order must match the
   * constructor's, since it forwards the providers positionally.
   */
  public static PrecheckStepViewModelModule_Companion_ProvideViewModelMapFactory create(
      Provider<ContactDetailsViewModel> contactDetailsViewModelProvider,
      Provider<ContactDetailsEditViewModel> contactDetailsEditViewModelProvider,
      Provider<PortraitCaptureViewModel> portraitCaptureViewModelProvider,
      Provider<DocumentCaptureViewModel> rightToWorkViewModelProvider,
      Provider<NameCaptureViewModel> nameCaptureViewModelProvider,
      Provider<NameChangeStepViewModel> nameChangeStepViewModelProvider,
      Provider<DateOfBirthViewModel> dateOfBirthViewModelProvider,
      Provider<ReviewViewModel> reviewViewModelProvider) {
    return new PrecheckStepViewModelModule_Companion_ProvideViewModelMapFactory(contactDetailsViewModelProvider, contactDetailsEditViewModelProvider, portraitCaptureViewModelProvider, rightToWorkViewModelProvider, nameCaptureViewModelProvider, nameChangeStepViewModelProvider, dateOfBirthViewModelProvider, reviewViewModelProvider);
  }

  /**
   * Lets a caller build the map without a factory instance. The instance get() also delegates
   * here, so both paths share the null check.
   */
  public static Map<Class<? extends ViewModel>, Provider<? extends PrecheckStepViewModel>> provideViewModelMap(
      Provider<ContactDetailsViewModel> contactDetailsViewModelProvider,
      Provider<ContactDetailsEditViewModel> contactDetailsEditViewModelProvider,
      Provider<PortraitCaptureViewModel> portraitCaptureViewModelProvider,
      Provider<DocumentCaptureViewModel> rightToWorkViewModelProvider,
      Provider<NameCaptureViewModel> nameCaptureViewModelProvider,
      Provider<NameChangeStepViewModel> nameChangeStepViewModelProvider,
      Provider<DateOfBirthViewModel> dateOfBirthViewModelProvider,
      Provider<ReviewViewModel> reviewViewModelProvider) {
    // checkNotNullFromProvides throws if the companion function returns null, so callers of this
    // method never receive a null map.
    return Preconditions.checkNotNullFromProvides(PrecheckStepViewModelModule.Companion.provideViewModelMap(contactDetailsViewModelProvider, contactDetailsEditViewModelProvider, portraitCaptureViewModelProvider, rightToWorkViewModelProvider, nameCaptureViewModelProvider, nameChangeStepViewModelProvider, dateOfBirthViewModelProvider, reviewViewModelProvider));
  }
}
