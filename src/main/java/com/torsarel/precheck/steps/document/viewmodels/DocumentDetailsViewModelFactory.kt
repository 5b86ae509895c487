/*
 * Builds DocumentDetailsViewModel instances from fixed ids and the library handle, and runs
 * dependency injection on each one before the ViewModelProvider receives it.
 */
package com.torsarel.precheck.steps.document.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.rtw.RightcheckLibrary

class DocumentDetailsViewModelFactory(
    val checkId: String,
    val documentId: String,
    private val documentDescriptorId: String,
    val categoryId: String,
    val rightcheckLibrary: RightcheckLibrary,
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked and the result is cast to T, so this factory only suits requests
     * for DocumentDetailsViewModel.
     */
    @Suppress("UNCHECKED_CAST") override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel =
            DocumentDetailsViewModel(checkId, documentId, documentDescriptorId, categoryId, rightcheckLibrary)
        // Fills the view model's lateinit services and dispatcher; without this step its first
        // coroutine would throw.
        PrecheckApplication.instance.appComponent.inject(viewModel)
        return viewModel as T
    }
}
