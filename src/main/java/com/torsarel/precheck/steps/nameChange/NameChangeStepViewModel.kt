/*
 * Holds the state for a precheck step where the user picks the kind of proof they have for a name
 * change. populateForm loads the check on the injected dispatcher, finds its name-change document
 * and posts that document's type into nameChangeItem. If an AuthException is thrown, it instead
 * posts an AuthInterruption tagged POPULATE_FORM, which lets retryAction run the load again.
 * advance runs validate, which sets the valid flag read by isValid, and posts a forward navigation
 * event only when a type is selected.
 */
package com.torsarel.precheck.steps.nameChange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.documents.entities.DocumentCategoryEnum
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.steps.PrecheckStepViewModel
import com.torsarel.precheck.steps.StepRetryableAction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

class NameChangeStepViewModel @Inject constructor(
    val precheckService: PrecheckService,
    val dispatcher: CoroutineDispatcher,
) : PrecheckStepViewModel(), LocalAuthViewModel {

    override val authException = MutableLiveData<Event<AuthInterruption>>()
    override val navigateForwards = MutableLiveData<Event<Boolean>>()
    override val navigateBackwards = MutableLiveData<Event<Boolean>>()

    override val loading = MutableLiveData(false)
    /**
     * Starts false, so isValid reports false until validate has run; only validate changes it.
     */
    var valid = false
    override fun isValid() = valid

    val autoPopulatedPrompt = MutableLiveData<Int?>(null)
    val nameChangeItem = MutableLiveData<NameChangeDocumentType?>()
    val nameChangeItemError = MutableLiveData<Event<Int>>()

    override fun populateForm(){
        // Important: Most time taking logic inside the view model should run on the dispatcher.
        // Such logic involves loading secure data, db or network access.
        viewModelScope.launch(dispatcher) {
            // Posting values through liveData effectively avoids issues when executing on a different thread.
            loading.postValue(true)

            delay(200)

            try {
                loadDetails()
            } catch (exception: AuthException) {
                this@NameChangeStepViewModel.authException.postValue(
                    Event(
                        AuthInterruption(
                            exception,
                            StepRetryableAction.POPULATE_FORM
                        )
                    )
                )
                // Returning here skips the loading.postValue(false) below.
                return@launch
            }

            loading.postValue(false)
        }
    }

    private suspend fun loadDetails() {
        val check = precheckService.fetchCheck(checkId)

        // Only the first document whose category matches NAMECHANGE is used; a null documents list
        // gives null.
        val nameChangeProof: DocumentEntity? =
            check.documents?.find { it.documentCategory == DocumentCategoryEnum.NAMECHANGE.documentCategory }

        // isNullOrEmpty covers both a missing document and a null or empty type, so either case
        // posts null. For example, a document whose documentType is "" clears the selection.
        if (!nameChangeProof?.documentType.isNullOrEmpty()) {
            // valueOf throws IllegalArgumentException for a string that matches no
            // NameChangeDocumentType constant, and the AuthException catch does not handle that.
            nameChangeItem.postValue(NameChangeDocumentType.valueOf(nameChangeProof?.documentType!!))
        } else {
            nameChangeItem.postValue(null)
        }
    }

    override fun validate() {
        valid = true

        // When no type is selected, valid drops to false and an error event is posted; otherwise
        // valid keeps the true set above.
        nameChangeItem.value ?: run {
            valid = false
            nameChangeItemError.postValue(Event(R.string.proof_of_name_change_item_error))
        }
    }

    override fun isTouched(): Boolean {
        return nameChangeItem.value != null
    }

    override fun advance() {
        viewModelScope.launch(dispatcher) {
            validate()

            // An invalid form returns without changing loading; the error event from validate is
            // the only feedback.
            if (!valid) return@launch

            loading.postValue(true)

            delay(200)

            loading.postValue(false)

            navigateForwards.postValue(Event(true))
        }
    }

    /**
     * Actions that are not StepRetryableAction, and other StepRetryableAction values, are ignored.
     */
    override fun retryAction(retryableAction: RetryableAction) {
        if (retryableAction is StepRetryableAction) {
            when (retryableAction) {
                StepRetryableAction.POPULATE_FORM -> populateForm()
                StepRetryableAction.ADVANCE -> advance()
                else -> {}
            }
        }
    }

}
