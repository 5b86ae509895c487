/*
 * Collects and checks a forename and surname as one step of a precheck flow, then saves them to
 * the check held by precheckService. populateForm fetches the check, picks the enter or confirm
 * prompt once, and fills the two fields, while fullName follows both fields as the user types.
 * advance runs validate, which sets the valid flag and the error LiveData, and only then sends the
 * update and navigates forwards. An AuthException in either coroutine is posted as an
 * AuthInterruption naming the action to retry, and retryAction later runs that action again.
 */
package com.torsarel.precheck.steps.name

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.checks.services.TransientCheckData
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.steps.PrecheckStepViewModel
import com.torsarel.precheck.steps.StepRetryableAction

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NameCaptureViewModel @Inject constructor(
    val precheckService: PrecheckService,
    val dispatcher: CoroutineDispatcher
) : PrecheckStepViewModel(), LocalAuthViewModel {

    /**
     * Holds the result of the last validate call; isValid reads it without checking again, so
     * validate must run first, as advance does.
     */
    private var valid: Boolean = false
    /**
     * Set at most once, on the first successful fetch, to the enter or confirm string resource.
     */
    val autoPopulatedPrompt = MutableLiveData<Int?>(null)

    override val loading = MutableLiveData(false)

    override val authException: MutableLiveData<Event<AuthInterruption>> = MutableLiveData()

    override val navigateForwards = MutableLiveData<Event<Boolean>>()
    override val navigateBackwards = MutableLiveData<Event<Boolean>>()

    /**
     * Forename text entered by the user
     */
    val forename = MutableLiveData<String>()

    /**
     * Error to display to user if input is not valid
     */
    val forenameError = MutableLiveData<Int?>(null)

    /**
     * Surname text entered by the user
     */
    val surname = MutableLiveData<String?>(null)

    /**
     * Error to display to user if input is not valid
     */
    val surnameError = MutableLiveData<Int?>(null)

    /**
     * Forename combined with surname
     */
    val fullName = forename.combineWith(surname) { forename, surname -> "${forename ?: ""} ${surname ?: ""}" }

    /**
     * Checks in a fixed order (forename present, forename characters, surname present, surname
     * characters) and returns at the first failure, so at most one new error is posted per call.
     */
    override fun validate() {
        // Default to valid state
        // Every failure must reject valid state
        valid = true

        //check forename
        if (forename.value.isNullOrBlank()) {
            // postValue delivers on the main thread later, which allows validate to run on the
            // injected dispatcher inside advance.
            forenameError.postValue(R.string.name_capture_forename_required_error)
            valid = false
            return
        }
        forenameError.postValue(null)

        // Any Unicode letter passes, as do space, hyphen, right single quote and apostrophe; for
        // example "Anne-Marie" passes while "Ann3" fails at the 3.
        forename.value!!.forEach {
            if (!it.isLetter() && !" -’'".contains(it)) {
                forenameError.postValue(R.string.name_capture_forename_only_letters_error)
                valid = false
                return
            }
        }
        forenameError.postValue(null)

        //check surname
        if (surname.value.isNullOrBlank()) {
            surnameError.postValue(R.string.name_capture_surname_required_error)
            valid = false
            return
        }
        surnameError.postValue(null)

        surname.value!!.forEach {
            if (!it.isLetter() && !" -’'".contains(it)) {
                surnameError.postValue(R.string.name_capture_surname_only_letters_error)
                valid = false
                return
            }
        }
        surnameError.postValue(null)

        return
    }

    /**
     * An empty string also counts as touched, since only null is tested.
     */
    override fun isTouched(): Boolean {
        return forename.value != null ||
                surname.value != null
    }

    override fun isValid(): Boolean {
        return valid
    }

    override fun advance() {
        // LiveData is updated with postValue throughout because this coroutine may run off the
        // main thread.
        viewModelScope.launch(dispatcher) {
            this@NameCaptureViewModel.validate()
            if (!this@NameCaptureViewModel.isValid()) {
                return@launch
            }

            loading.postValue(true)
            // Pauses 200 ms after loading is shown and before the service call.
            delay(200)

            try {
                // Sends the field values exactly as entered, without trimming.
                precheckService.updateCheck(
                    checkId,
                    PrecheckService.LocalPrecheckUpdateRequest(
                        forename = forename.value,
                        surname = surname.value
                    )
                )
            } catch (authException: AuthException) {
                // ADVANCE makes a retry run advance again, which repeats validation before
                // sending.
                loading.postValue(false)
                this@NameCaptureViewModel.authException.postValue(
                    Event(
                        AuthInterruption(
                            authException = authException,
                            action = StepRetryableAction.ADVANCE
                        )
                    )
                )
                return@launch
            }

            loading.postValue(false)

            navigateForwards.postValue(Event(true))
        }
    }

    override fun populateForm() {
        viewModelScope.launch(dispatcher) {
            loading.postValue(true)
            delay(200)

            try {
                val check = precheckService.fetchCheck(checkId)

                // For example, a check with both names blank gives enter, and one with any
                // non-blank name gives confirm; later fetches keep the first choice.
                if (autoPopulatedPrompt.value == null) {
                    autoPopulatedPrompt.postValue(
                        if (check.forename.isNullOrBlank() && check.surname.isNullOrBlank()) {
                            R.string.enter
                        } else {
                            R.string.confirm
                        }
                    )
                }

                // A non-null value in TransientCheckData takes precedence over the fetched one.
                forename.postValue(TransientCheckData.forename ?: check.forename)
                surname.postValue(TransientCheckData.surname ?: check.surname)

            } catch (authException: AuthException) {
                // POPULATE_FORM makes a retry fetch the check and fill the fields again.
                this@NameCaptureViewModel.authException.postValue(
                    Event(
                        AuthInterruption(
                            authException = authException,
                            action = StepRetryableAction.POPULATE_FORM
                        )
                    )
                )
                return@launch
            }

            loading.postValue(false)
        }
    }

    /**
     * Recomputes from the current values of both sources whenever either one emits, so an unset
     * source appears as null. For example, forename "Ann" with no surname gives "Ann " in
     * fullName. The mediator only follows its sources while it is observed.
     */
    private fun <T, K, R> LiveData<T>.combineWith(liveData: LiveData<K>, block: (T?, K?) -> R): LiveData<R> {
        val result = MediatorLiveData<R>()
        result.addSource(this) { result.value = block(this.value, liveData.value) }
        result.addSource(liveData) { result.value = block(this.value, liveData.value) }
        return result
    }

    /**
     * Actions that are not StepRetryableAction, or are another entry of it, are ignored.
     */
    override fun retryAction(retryableAction: RetryableAction) {
        if (retryableAction is StepRetryableAction) {
            when (retryableAction) {
                StepRetryableAction.POPULATE_FORM -> populateForm()
                StepRetryableAction.ADVANCE -> advance()
                else -> {
                }
            }
        }
    }
}
