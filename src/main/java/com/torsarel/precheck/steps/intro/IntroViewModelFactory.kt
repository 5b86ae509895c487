/*
 * Builds IntroViewModel with the guest token and injects its field dependencies before returning
 * it, whatever modelClass is requested.
 */
package com.torsarel.precheck.steps.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsarel.precheck.PrecheckApplication

class IntroViewModelFactory(private val guestToken: String) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = IntroViewModel(guestToken);
        PrecheckApplication.instance.appComponent.inject(viewModel)
        return viewModel as T
    }
}
