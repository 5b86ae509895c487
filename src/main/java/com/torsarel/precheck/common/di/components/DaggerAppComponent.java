/*
 * Assembles the object graph for the precheck app's screens and view models. The builder takes the
 * Application, refuses to build without it, and creates the component with a new DispatcherModule.
 * The component chains view-model providers into a class-keyed map that feeds one
 * PrecheckStepViewModelFactory, memoized with DoubleCheck and handed to the step fragments.
 * Private helper methods build services and repositories anew on every call, each getting the IO
 * dispatcher from the same DispatcherModule. The inject overloads either forward to a matching
 * method that sets fields on an object that already exists, or do nothing when the target asks for
 * nothing.
 */
package com.torsarel.precheck.common.di.components;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.torsarel.precheck.checks.repositories.PrecheckRepository;
import com.torsarel.precheck.checks.repositories.PrecheckRepository_Factory;
import com.torsarel.precheck.checks.services.PrecheckCreationService;
import com.torsarel.precheck.checks.services.PrecheckService;
import com.torsarel.precheck.checks.services.PrecheckService_Factory;
import com.torsarel.precheck.common.di.modules.DispatcherModule;
import com.torsarel.precheck.common.di.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.torsarel.precheck.common.di.modules.PrecheckStepViewModelModule_Companion_ProvideViewModelMapFactory;
import com.torsarel.precheck.documents.repositories.DocumentImageRepository;
import com.torsarel.precheck.documents.repositories.DocumentRepository;
import com.torsarel.precheck.documents.repositories.DocumentRepository_Factory;
import com.torsarel.precheck.documents.services.DocumentCreationService;
import com.torsarel.precheck.documents.services.DocumentService;
import com.torsarel.precheck.image.DocumentImageService;
import com.torsarel.precheck.image.ImageCreationService;
import com.torsarel.precheck.steps.PrecheckStepViewModel;
import com.torsarel.precheck.steps.PrecheckStepViewModelFactory;
import com.torsarel.precheck.steps.PrecheckStepViewModelFactory_Factory;
import com.torsarel.precheck.steps.contact.ContactDetailsEditFragment;
import com.torsarel.precheck.steps.contact.ContactDetailsEditFragment_MembersInjector;
import com.torsarel.precheck.steps.contact.ContactDetailsEditViewModel;
import com.torsarel.precheck.steps.contact.ContactDetailsEditViewModel_Factory;
import com.torsarel.precheck.steps.contact.ContactDetailsStepFragment;
import com.torsarel.precheck.steps.contact.ContactDetailsStepFragment_MembersInjector;
import com.torsarel.precheck.steps.contact.ContactDetailsViewModel;
import com.torsarel.precheck.steps.contact.ContactDetailsViewModel_Factory;
import com.torsarel.precheck.steps.dateOfBirth.DateOfBirthStepFragment;
import com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel;
import com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel_Factory;
import com.torsarel.precheck.steps.document.fragments.DocumentPhotosFragment;
import com.torsarel.precheck.steps.document.fragments.DocumentPhotosFragment_MembersInjector;
import com.torsarel.precheck.steps.document.viewmodels.DocumentDetailsViewModel;
import com.torsarel.precheck.steps.document.viewmodels.DocumentDetailsViewModel_MembersInjector;
import com.torsarel.precheck.steps.document.viewmodels.DocumentPhotosViewModel;
import com.torsarel.precheck.steps.intro.IntroViewModel;
import com.torsarel.precheck.steps.intro.IntroViewModel_MembersInjector;
import com.torsarel.precheck.steps.name.NameCaptureStepFragment;
import com.torsarel.precheck.steps.name.NameCaptureViewModel;
import com.torsarel.precheck.steps.name.NameCaptureViewModel_Factory;
import com.torsarel.precheck.steps.nameChange.NameChangeCaptureStepFragment;
import com.torsarel.precheck.steps.nameChange.NameChangeCaptureStepFragment_MembersInjector;
import com.torsarel.precheck.steps.nameChange.NameChangeEntryPageStepFragment;
import com.torsarel.precheck.steps.nameChange.NameChangeEntryPageStepFragment_MembersInjector;
import com.torsarel.precheck.steps.nameChange.NameChangeStepViewModel;
import com.torsarel.precheck.steps.nameChange.NameChangeStepViewModel_Factory;
import com.torsarel.precheck.steps.portrait.PortraitCaptureStepFragment;
import com.torsarel.precheck.steps.portrait.PortraitCaptureStepFragment_MembersInjector;
import com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel;
import com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel_Factory;
import com.torsarel.precheck.steps.review.ReviewFragment;
import com.torsarel.precheck.steps.review.ReviewFragment_MembersInjector;
import com.torsarel.precheck.steps.review.ReviewViewModel;
import com.torsarel.precheck.steps.review.ReviewViewModel_Factory;
import com.torsarel.precheck.steps.terms.TermsFragment;
import com.torsarel.precheck.steps.terms.TermsFragment_MembersInjector;
import com.torsarel.precheck.steps.work.DocumentCaptureStepFragment;
import com.torsarel.precheck.steps.work.DocumentCaptureViewModel;
import com.torsarel.precheck.steps.work.DocumentCaptureViewModel_Factory;
import com.torsarel.precheck.steps.work.biometrics.DocumentBiometricsViewModel;
import com.torsarel.precheck.steps.work.biometrics.DocumentBiometricsViewModel_MembersInjector;
import com.torsarel.precheck.steps.work.evisa.termDates.capture.TermDatesCaptureFragment;
import com.torsarel.precheck.steps.work.evisa.termDates.capture.TermDatesCaptureFragment_MembersInjector;
import com.torsarel.precheck.steps.work.evisa.termDates.details.TermDatesDetailsFragment;
import com.torsarel.precheck.steps.work.irishPassportCard.IrishPassportCardCaptureFragment;
import com.torsarel.precheck.steps.work.irishPassportCard.IrishPassportCardCaptureFragment_MembersInjector;
import com.torsarel.precheck.steps.work.misc.MiscDocumentCaptureFragment;
import com.torsarel.precheck.steps.work.misc.MiscDocumentCaptureFragment_MembersInjector;
import com.torsarel.precheck.steps.work.passport.PassportCaptureFragment;
import com.torsarel.precheck.steps.work.passport.PassportCaptureFragment_MembersInjector;
import com.torsarel.precheck.steps.work.passport.PassportQuestionFragment;
import com.torsarel.precheck.steps.work.passport.PassportQuestionFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerAppComponent {
  /**
   * The private constructor stops outside code from creating this holder, so builder() is the way
   * to get a component.
   */
  private DaggerAppComponent() {
  }

  /**
   * Returns a new builder on every call, so each built component has its own provider fields and
   * its own memoized view-model factory.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the Application between applicationBind and build; the builder object itself keeps no
   * other state.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until applicationBind is called, which is what build checks for.
     */
    private Application applicationBind;

    @Override
    public Builder applicationBind(Application application) {
      // checkNotNull throws at once on a null Application, so the failure shows up where the bad
      // value is passed rather than later in build.
      this.applicationBind = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws an IllegalStateException if applicationBind was never called, so no component can
      // exist without an Application.
      Preconditions.checkBuilderRequirement(applicationBind, Application.class);
      // The DispatcherModule is created here and not supplied by the caller, so every component
      // built this way uses the same kind of module.
      return new AppComponentImpl(new DispatcherModule(), applicationBind);
    }
  }

  /**
   * Implements every inject overload of AppComponent; the helper methods and the memoized factory
   * provider decide which objects are new per call and which are shared.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept so the private helpers and member-injection methods can ask the module for the IO
     * dispatcher directly on each call.
     */
    private final DispatcherModule dispatcherModule;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Passed into every provider factory created in initialize; those factories keep the value
     * this field holds at the moment they are created.
     */
    private Provider<CoroutineDispatcher> providesIoDispatcherProvider;

    private Provider<ContactDetailsViewModel> contactDetailsViewModelProvider;

    /**
     * Not wrapped in DoubleCheck, so nothing in this class keeps it to a single PrecheckService
     * instance.
     */
    private Provider<PrecheckService> precheckServiceProvider;

    private Provider<ContactDetailsEditViewModel> contactDetailsEditViewModelProvider;

    private Provider<PortraitCaptureViewModel> portraitCaptureViewModelProvider;

    private Provider<DocumentCaptureViewModel> documentCaptureViewModelProvider;

    private Provider<NameCaptureViewModel> nameCaptureViewModelProvider;

    private Provider<NameChangeStepViewModel> nameChangeStepViewModelProvider;

    private Provider<DateOfBirthViewModel> dateOfBirthViewModelProvider;

    private Provider<ReviewViewModel> reviewViewModelProvider;

    /**
     * Maps a ViewModel class to the provider for that step's view model; the module factory
     * decides which class key each of the eight providers gets.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<? extends PrecheckStepViewModel>>> provideViewModelMapProvider;

    /**
     * The only provider here wrapped in DoubleCheck, so fragments that receive it share one
     * factory instance per component.
     */
    private Provider<PrecheckStepViewModelFactory> precheckStepViewModelFactoryProvider;

    private AppComponentImpl(DispatcherModule dispatcherModuleParam,
        Application applicationBindParam) {
      this.dispatcherModule = dispatcherModuleParam;
      // initialize has to run before any inject call, because the fragment injection methods call
      // get on precheckStepViewModelFactoryProvider, which is null until then.
      initialize(dispatcherModuleParam, applicationBindParam);

    }

    /**
     * Creates a new PrecheckRepository and DocumentRepository on every call, so two targets
     * injected with this never share repository instances through this method.
     */
    private PrecheckService precheckService() {
      return new PrecheckService(new PrecheckRepository(), new DocumentRepository(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
    }

    /**
     * Builds its own DocumentRepository, separate from the one precheckService() creates, even
     * when both are injected into the same target.
     */
    private DocumentService documentService() {
      return new DocumentService(new DocumentRepository(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
    }

    private ImageCreationService imageCreationService() {
      return new ImageCreationService(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
    }

    /**
     * Builds a fresh ImageCreationService inside, so each DocumentCreationService owns its own
     * image service.
     */
    private DocumentCreationService documentCreationService() {
      return new DocumentCreationService(imageCreationService(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
    }

    /**
     * Example: one call creates two ImageCreationService objects, one passed directly and one
     * inside the DocumentCreationService from documentCreationService().
     */
    private PrecheckCreationService precheckCreationService() {
      return new PrecheckCreationService(imageCreationService(), documentCreationService(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
    }

    /**
     * The dispatcher and DocumentService are passed through the constructor here, which is why
     * inject(DocumentPhotosViewModel) has nothing left to set.
     */
    private DocumentPhotosViewModel documentPhotosViewModel() {
      return new DocumentPhotosViewModel(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule), documentService());
    }

    /**
     * Takes its own new DocumentRepository along with a new DocumentImageRepository, with the
     * dispatcher passed first.
     */
    private DocumentImageService documentImageService() {
      return new DocumentImageService(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule), new DocumentRepository(), new DocumentImageRepository());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DispatcherModule dispatcherModuleParam,
        final Application applicationBindParam) {
      // Order matters because each create call captures the current field values: the dispatcher
      // provider first, then the PrecheckService provider, then the eight view-model providers,
      // then the map, then the factory. Swapping two lines would hand a null provider to the later
      // factory.
      this.providesIoDispatcherProvider = DispatcherModule_ProvidesIoDispatcherFactory.create(dispatcherModuleParam);
      // Repository factories are created inline, so the repositories reach PrecheckService through
      // providers rather than through the constructor calls in precheckService().
      this.precheckServiceProvider = PrecheckService_Factory.create(PrecheckRepository_Factory.create(), DocumentRepository_Factory.create(), providesIoDispatcherProvider);
      this.contactDetailsViewModelProvider = ContactDetailsViewModel_Factory.create(precheckServiceProvider, providesIoDispatcherProvider);
      this.contactDetailsEditViewModelProvider = ContactDetailsEditViewModel_Factory.create(precheckServiceProvider, providesIoDispatcherProvider);
      this.portraitCaptureViewModelProvider = PortraitCaptureViewModel_Factory.create(precheckServiceProvider, providesIoDispatcherProvider);
      this.documentCaptureViewModelProvider = DocumentCaptureViewModel_Factory.create(precheckServiceProvider, providesIoDispatcherProvider);
      this.nameCaptureViewModelProvider = NameCaptureViewModel_Factory.create(precheckServiceProvider, providesIoDispatcherProvider);
      this.nameChangeStepViewModelProvider = NameChangeStepViewModel_Factory.create(precheckServiceProvider, providesIoDispatcherProvider);
      this.dateOfBirthViewModelProvider = DateOfBirthViewModel_Factory.create(precheckServiceProvider, providesIoDispatcherProvider);
      // ReviewViewModel is built from the dispatcher alone and gets no PrecheckService, unlike the
      // other seven step view models.
      this.reviewViewModelProvider = ReviewViewModel_Factory.create(providesIoDispatcherProvider);
      // Takes all eight view-model providers, so it must come after the lines that assign them.
      this.provideViewModelMapProvider = PrecheckStepViewModelModule_Companion_ProvideViewModelMapFactory.create(contactDetailsViewModelProvider, contactDetailsEditViewModelProvider, portraitCaptureViewModelProvider, documentCaptureViewModelProvider, nameCaptureViewModelProvider, nameChangeStepViewModelProvider, dateOfBirthViewModelProvider, reviewViewModelProvider);
      // DoubleCheck builds the PrecheckStepViewModelFactory on the first get and returns that same
      // instance on later calls, so the step fragments share it.
      this.precheckStepViewModelFactoryProvider = DoubleCheck.provider(PrecheckStepViewModelFactory_Factory.create(provideViewModelMapProvider));
    }

    /**
     * The value returned by the injection method is ignored, because the fields are set on the
     * target the caller already holds.
     */
    @Override
    public void inject(IntroViewModel target) {
      injectIntroViewModel(target);
    }

    @Override
    public void inject(DocumentDetailsViewModel target) {
      injectDocumentDetailsViewModel(target);
    }

    @Override
    public void inject(DocumentBiometricsViewModel target) {
      injectDocumentBiometricsViewModel(target);
    }

    @Override
    public void inject(ContactDetailsStepFragment target) {
      injectContactDetailsStepFragment(target);
    }

    /**
     * DateOfBirthStepFragment has no injected members, so the call changes nothing.
     */
    @Override
    public void inject(DateOfBirthStepFragment target) {
      // This class has no requested dependencies
    }

    @Override
    public void inject(ContactDetailsEditFragment target) {
      injectContactDetailsEditFragment(target);
    }

    @Override
    public void inject(NameCaptureStepFragment target) {
      // This class has no requested dependencies
    }

    @Override
    public void inject(DocumentCaptureStepFragment target) {
      // This class has no requested dependencies
    }

    @Override
    public void inject(PortraitCaptureStepFragment target) {
      injectPortraitCaptureStepFragment(target);
    }

    @Override
    public void inject(TermsFragment target) {
      injectTermsFragment(target);
    }

    @Override
    public void inject(ReviewFragment target) {
      injectReviewFragment(target);
    }

    @Override
    public void inject(NameChangeEntryPageStepFragment target) {
      injectNameChangeEntryPageStepFragment(target);
    }

    /**
     * Constructor injection in documentPhotosViewModel() already supplies this view model's
     * dependencies, so there are no members left to set.
     */
    @Override
    public void inject(DocumentPhotosViewModel target) {
      // This class has no requested dependencies
    }

    @Override
    public void inject(DocumentPhotosFragment target) {
      injectDocumentPhotosFragment(target);
    }

    @Override
    public void inject(PassportQuestionFragment target) {
      injectPassportQuestionFragment(target);
    }

    @Override
    public void inject(TermDatesDetailsFragment target) {
      // This class has no requested dependencies
    }

    @Override
    public void inject(TermDatesCaptureFragment target) {
      injectTermDatesCaptureFragment(target);
    }

    @Override
    public void inject(PassportCaptureFragment target) {
      injectPassportCaptureFragment(target);
    }

    @Override
    public void inject(IrishPassportCardCaptureFragment target) {
      injectIrishPassportCardCaptureFragment(target);
    }

    @Override
    public void inject(NameChangeCaptureStepFragment target) {
      injectNameChangeCaptureStepFragment(target);
    }

    @Override
    public void inject(MiscDocumentCaptureFragment target) {
      injectMiscDocumentCaptureFragment(target);
    }

    /**
     * The Application overload exists to satisfy the interface but sets nothing.
     */
    @Override
    public void inject(Application application) {
      // This class has no requested dependencies
    }

    /**
     * Sets the check service and dispatcher on the existing view model; a repeat call replaces
     * them with new instances.
     */
    private IntroViewModel injectIntroViewModel(IntroViewModel instance) {
      IntroViewModel_MembersInjector.injectCheckService(instance, precheckService());
      IntroViewModel_MembersInjector.injectDispatcher(instance, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
      return instance;
    }

    /**
     * Example: DocumentService and PrecheckService each create their own DocumentRepository, so
     * this view model ends up with two separate repository objects.
     */
    private DocumentDetailsViewModel injectDocumentDetailsViewModel(DocumentDetailsViewModel instance) {
      DocumentDetailsViewModel_MembersInjector.injectDocumentService(instance, documentService());
      DocumentDetailsViewModel_MembersInjector.injectCheckService(instance, precheckService());
      DocumentDetailsViewModel_MembersInjector.injectDispatcher(instance, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
      return instance;
    }

    /**
     * The same three dependencies as DocumentDetailsViewModel, but the service is set through
     * injectPrecheckService rather than injectCheckService.
     */
    private DocumentBiometricsViewModel injectDocumentBiometricsViewModel(
        DocumentBiometricsViewModel instance) {
      DocumentBiometricsViewModel_MembersInjector.injectDocumentService(instance, documentService());
      DocumentBiometricsViewModel_MembersInjector.injectPrecheckService(instance, precheckService());
      DocumentBiometricsViewModel_MembersInjector.injectDispatcher(instance, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
      return instance;
    }

    private ContactDetailsStepFragment injectContactDetailsStepFragment(
        ContactDetailsStepFragment instance) {
      // get() returns the memoized factory, so this fragment and the other step fragments get the
      // same factory object.
      ContactDetailsStepFragment_MembersInjector.injectViewModelFactory(instance, precheckStepViewModelFactoryProvider.get());
      return instance;
    }

    private ContactDetailsEditFragment injectContactDetailsEditFragment(
        ContactDetailsEditFragment instance) {
      ContactDetailsEditFragment_MembersInjector.injectViewModelFactory(instance, precheckStepViewModelFactoryProvider.get());
      return instance;
    }

    private PortraitCaptureStepFragment injectPortraitCaptureStepFragment(
        PortraitCaptureStepFragment instance) {
      PortraitCaptureStepFragment_MembersInjector.injectViewModelFactory(instance, precheckStepViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * TermsFragment gets a creation service and a PrecheckService but no dispatcher; the creation
     * service alone builds two ImageCreationService objects.
     */
    private TermsFragment injectTermsFragment(TermsFragment instance) {
      TermsFragment_MembersInjector.injectPrecheckCreationService(instance, precheckCreationService());
      TermsFragment_MembersInjector.injectPrecheckService(instance, precheckService());
      return instance;
    }

    /**
     * Like the other step fragments, ReviewFragment gets only the shared factory; ReviewViewModel
     * is reached through the factory's map.
     */
    private ReviewFragment injectReviewFragment(ReviewFragment instance) {
      ReviewFragment_MembersInjector.injectViewModelFactory(instance, precheckStepViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Gets a document service, a check service and the dispatcher, each built fresh for this call.
     */
    private NameChangeEntryPageStepFragment injectNameChangeEntryPageStepFragment(
        NameChangeEntryPageStepFragment instance) {
      NameChangeEntryPageStepFragment_MembersInjector.injectDocumentService(instance, documentService());
      NameChangeEntryPageStepFragment_MembersInjector.injectPrecheckService(instance, precheckService());
      NameChangeEntryPageStepFragment_MembersInjector.injectDispatcher(instance, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
      return instance;
    }

    /**
     * Gets a new view model from the constructor path instead of the map-backed factory, so it is
     * not shared with other fragments.
     */
    private DocumentPhotosFragment injectDocumentPhotosFragment(DocumentPhotosFragment instance) {
      DocumentPhotosFragment_MembersInjector.injectViewModel(instance, documentPhotosViewModel());
      DocumentPhotosFragment_MembersInjector.injectDocumentImageService(instance, documentImageService());
      return instance;
    }

    /**
     * This fragment gets a DocumentService and the dispatcher but no PrecheckService.
     */
    private PassportQuestionFragment injectPassportQuestionFragment(PassportQuestionFragment instance) {
      PassportQuestionFragment_MembersInjector.injectDocumentService(instance, documentService());
      PassportQuestionFragment_MembersInjector.injectDispatcher(instance, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
      return instance;
    }

    /**
     * Example: DocumentImageService, PrecheckService and DocumentService each create their own
     * DocumentRepository, so this fragment holds three separate repositories.
     */
    private TermDatesCaptureFragment injectTermDatesCaptureFragment(TermDatesCaptureFragment instance) {
      TermDatesCaptureFragment_MembersInjector.injectDocumentImageService(instance, documentImageService());
      TermDatesCaptureFragment_MembersInjector.injectPrecheckService(instance, precheckService());
      TermDatesCaptureFragment_MembersInjector.injectDocumentService(instance, documentService());
      return instance;
    }

    /**
     * Sets the same three services in the same order as the term-dates fragment, each newly
     * constructed.
     */
    private PassportCaptureFragment injectPassportCaptureFragment(PassportCaptureFragment instance) {
      PassportCaptureFragment_MembersInjector.injectDocumentImageService(instance, documentImageService());
      PassportCaptureFragment_MembersInjector.injectPrecheckService(instance, precheckService());
      PassportCaptureFragment_MembersInjector.injectDocumentService(instance, documentService());
      return instance;
    }

    /**
     * Same service set as PassportCaptureFragment, built separately, so the two fragments share no
     * service instances.
     */
    private IrishPassportCardCaptureFragment injectIrishPassportCardCaptureFragment(
        IrishPassportCardCaptureFragment instance) {
      IrishPassportCardCaptureFragment_MembersInjector.injectDocumentImageService(instance, documentImageService());
      IrishPassportCardCaptureFragment_MembersInjector.injectPrecheckService(instance, precheckService());
      IrishPassportCardCaptureFragment_MembersInjector.injectDocumentService(instance, documentService());
      return instance;
    }

    /**
     * Sets PrecheckService first and DocumentImageService second; the other capture fragments set
     * them the other way round.
     */
    private NameChangeCaptureStepFragment injectNameChangeCaptureStepFragment(
        NameChangeCaptureStepFragment instance) {
      NameChangeCaptureStepFragment_MembersInjector.injectPrecheckService(instance, precheckService());
      NameChangeCaptureStepFragment_MembersInjector.injectDocumentImageService(instance, documentImageService());
      NameChangeCaptureStepFragment_MembersInjector.injectDocumentService(instance, documentService());
      return instance;
    }

    /**
     * Follows the same three-service pattern as the other capture fragments, with each service
     * built fresh at injection time.
     */
    private MiscDocumentCaptureFragment injectMiscDocumentCaptureFragment(
        MiscDocumentCaptureFragment instance) {
      MiscDocumentCaptureFragment_MembersInjector.injectDocumentImageService(instance, documentImageService());
      MiscDocumentCaptureFragment_MembersInjector.injectPrecheckService(instance, precheckService());
      MiscDocumentCaptureFragment_MembersInjector.injectDocumentService(instance, documentService());
      return instance;
    }
  }
}
