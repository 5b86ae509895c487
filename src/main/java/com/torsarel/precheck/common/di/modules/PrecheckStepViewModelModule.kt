/*
 * Registers the precheck step view models with Dagger in two ways and binds
 * PrecheckStepViewModelFactory as the ViewModelProvider.Factory. The @IntoMap bindings add one
 * entry per step, keyed by its class through ViewModelKey. The companion builds a second map by
 * hand from the same eight classes and their Providers. A new step view model therefore has to be
 * added both to the abstract bindings and to provideViewModelMap to be reachable from either map.
 */
package com.torsarel.precheck.common.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsarel.precheck.common.di.annotations.ViewModelKey
import com.torsarel.precheck.steps.PrecheckStepViewModel
import com.torsarel.precheck.steps.PrecheckStepViewModelFactory
import com.torsarel.precheck.steps.contact.ContactDetailsEditViewModel
import com.torsarel.precheck.steps.contact.ContactDetailsViewModel
import com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel
import com.torsarel.precheck.steps.name.NameCaptureViewModel
import com.torsarel.precheck.steps.nameChange.NameChangeStepViewModel
import com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel
import com.torsarel.precheck.steps.review.ReviewViewModel
import com.torsarel.precheck.steps.work.DocumentCaptureViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider

@Module
abstract class PrecheckStepViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ContactDetailsViewModel::class)
    abstract fun bindContactNumberViewModel(viewModel: ContactDetailsViewModel): PrecheckStepViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactDetailsEditViewModel::class)
    abstract fun bindContactNumberEditViewModel(viewModel: ContactDetailsEditViewModel): PrecheckStepViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PortraitCaptureViewModel::class)
    abstract fun bindPortraitCaptureViewModel(viewModel: PortraitCaptureViewModel): PrecheckStepViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DocumentCaptureViewModel::class)
    abstract fun bindRightToWorkViewModel(viewModel: DocumentCaptureViewModel): PrecheckStepViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NameCaptureViewModel::class)
    abstract fun bindNameCaptureViewModel(viewModel: NameCaptureViewModel): PrecheckStepViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NameChangeStepViewModel::class)
    abstract fun bindNameChangeStepViewModel(viewModel: NameChangeStepViewModel): PrecheckStepViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DateOfBirthViewModel::class)
    abstract fun bindDateOfBirthViewModel(viewModel: DateOfBirthViewModel): PrecheckStepViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReviewViewModel::class)
    abstract fun bindReviewViewModel(viewModel: ReviewViewModel): PrecheckStepViewModel

    /**
     * Whoever injects ViewModelProvider.Factory receives PrecheckStepViewModelFactory, built from
     * whatever its constructor asks for.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: PrecheckStepViewModelFactory): ViewModelProvider.Factory

    companion object {
        /**
         * Taking Providers instead of instances defers construction: no view model is built when
         * the map is made, only when get is called on its entry. Each get yields a new object
         * unless that view model's binding is scoped.
         */
        @Provides
        fun provideViewModelMap(
            contactDetailsViewModel: Provider<ContactDetailsViewModel>,
            contactDetailsEditViewModel: Provider<ContactDetailsEditViewModel>,
            portraitCaptureViewModel: Provider<PortraitCaptureViewModel>,
            rightToWorkViewModel: Provider<DocumentCaptureViewModel>,
            nameCaptureViewModel: Provider<NameCaptureViewModel>,
            nameChangeStepViewModel: Provider<NameChangeStepViewModel>,
            dateOfBirthViewModel: Provider<DateOfBirthViewModel>,
            reviewViewModel: Provider<ReviewViewModel>
        ): Map<Class<out ViewModel>, Provider<out PrecheckStepViewModel>> {
            // Keys are the Java classes, so a lookup with ReviewViewModel::class.java returns
            // reviewViewModel, while a class not listed yields null from the map.
            return mapOf(
                ContactDetailsViewModel::class.java to contactDetailsViewModel,
                ContactDetailsEditViewModel::class.java to contactDetailsEditViewModel,
                PortraitCaptureViewModel::class.java to portraitCaptureViewModel,
                DocumentCaptureViewModel::class.java to rightToWorkViewModel,
                NameCaptureViewModel::class.java to nameCaptureViewModel,
                NameChangeStepViewModel::class.java to nameChangeStepViewModel,
                DateOfBirthViewModel::class.java to dateOfBirthViewModel,
                ReviewViewModel::class.java to reviewViewModel
            )
        }
    }
}
