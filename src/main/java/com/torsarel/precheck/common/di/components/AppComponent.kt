/*
 * Dagger component that builds the object graph from the three listed modules and fills the
 * injected fields of fragments, view models and the application. A caller creates it through the
 * builder, handing over the Application first. Each screen or view model then calls its matching
 * inject overload so its fields are set before use.
 */
package com.torsarel.precheck.common.di.components

import android.app.Application
import com.torsarel.precheck.common.di.modules.DispatcherModule
import com.torsarel.precheck.common.di.modules.PrecheckStepViewModelModule
import com.torsarel.precheck.common.di.modules.ViewModelModule
import com.torsarel.precheck.steps.contact.ContactDetailsEditFragment
import com.torsarel.precheck.steps.contact.ContactDetailsStepFragment
import com.torsarel.precheck.steps.dateOfBirth.DateOfBirthStepFragment
import com.torsarel.precheck.steps.document.fragments.DocumentPhotosFragment
import com.torsarel.precheck.steps.document.viewmodels.DocumentDetailsViewModel
import com.torsarel.precheck.steps.document.viewmodels.DocumentPhotosViewModel
import com.torsarel.precheck.steps.intro.IntroViewModel
import com.torsarel.precheck.steps.name.NameCaptureStepFragment
import com.torsarel.precheck.steps.nameChange.NameChangeCaptureStepFragment
import com.torsarel.precheck.steps.nameChange.NameChangeEntryPageStepFragment
import com.torsarel.precheck.steps.portrait.PortraitCaptureStepFragment
import com.torsarel.precheck.steps.review.ReviewFragment
import com.torsarel.precheck.steps.terms.TermsFragment
import com.torsarel.precheck.steps.work.DocumentCaptureStepFragment
import com.torsarel.precheck.steps.work.biometrics.DocumentBiometricsViewModel
import com.torsarel.precheck.steps.work.evisa.termDates.capture.TermDatesCaptureFragment
import com.torsarel.precheck.steps.work.evisa.termDates.details.TermDatesDetailsFragment
import com.torsarel.precheck.steps.work.irishPassportCard.IrishPassportCardCaptureFragment
import com.torsarel.precheck.steps.work.misc.MiscDocumentCaptureFragment
import com.torsarel.precheck.steps.work.passport.PassportCaptureFragment
import com.torsarel.precheck.steps.work.passport.PassportQuestionFragment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Component(
    modules = [
        PrecheckStepViewModelModule::class,
        ViewModelModule::class,
        DispatcherModule::class
    ]
)
@Singleton
interface AppComponent {
    fun inject(application: Application)
    fun inject(fragment: ContactDetailsStepFragment)
    fun inject(fragment: ContactDetailsEditFragment)
    fun inject(fragment: DocumentPhotosFragment)
    fun inject(fragment: PortraitCaptureStepFragment)
    fun inject(fragment: DocumentCaptureStepFragment)
    fun inject(fragment: NameChangeCaptureStepFragment)
    fun inject(fragment: NameChangeEntryPageStepFragment)
    fun inject(fragment: DateOfBirthStepFragment)
    fun inject(fragment: NameCaptureStepFragment)
    fun inject(fragment: ReviewFragment)
    fun inject(fragment: TermsFragment)
    /**
     * View models are injected after construction, so their fields stay unset until one of these
     * overloads is called on them.
     */
    fun inject(viewModel: IntroViewModel)
    fun inject(viewModel: DocumentDetailsViewModel)
    fun inject(viewModel: DocumentPhotosViewModel)
    fun inject(viewModel: DocumentBiometricsViewModel)


    fun inject(fragment: TermDatesCaptureFragment)
    fun inject(fragment: TermDatesDetailsFragment)

    fun inject(fragment: IrishPassportCardCaptureFragment)

    fun inject(fragment: MiscDocumentCaptureFragment)

    fun inject(fragment: PassportCaptureFragment)

    fun inject(fragment: PassportQuestionFragment)

    /**
     * build throws if applicationBind was not called first, because the Application is a required
     * bound instance.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun applicationBind(application: Application): Builder

        fun build(): AppComponent
    }
}
