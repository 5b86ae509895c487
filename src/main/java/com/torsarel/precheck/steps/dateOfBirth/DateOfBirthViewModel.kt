/*
 * Holds the date-of-birth step's state: it loads a stored or transient date into a display string,
 * checks what the user typed, and saves it through PrecheckService. populateForm fetches the check
 * and posts the heading and field value, while advance runs validate and then writes the parsed
 * date before posting navigateForwards. When either call hits an AuthException, it posts an
 * AuthInterruption tagged ADVANCE or POPULATE_FORM, so retryAction can re-run the same operation.
 * All work runs on the injected dispatcher, which is why every LiveData update goes through
 * postValue.
 */
package com.torsarel.precheck.steps.dateOfBirth

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.checks.services.TransientCheckData
import com.torsarel.precheck.common.extensions.getTAG
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.common.utilities.DateUtils
import com.torsarel.precheck.common.utilities.toLocalDate
import com.torsarel.precheck.common.utilities.toRealmInstant
import com.torsarel.precheck.steps.PrecheckStepViewModel
import com.torsarel.precheck.steps.StepRetryableAction
import com.torsarel.precheck.steps.StepRetryableAction.ADVANCE
import com.torsarel.precheck.steps.StepRetryableAction.POPULATE_FORM
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DateOfBirthViewModel @Inject constructor(
    val precheckService: PrecheckService,
    val dispatcher: CoroutineDispatcher
) : PrecheckStepViewModel(), LocalAuthViewModel {
    /**
     * Only validate sets this, and isValid just reads it, so it reflects the current input only
     * after validate has run.
     */
    var valid = false
    override fun isValid() = valid

    /**
     * Holds the heading string resource, which stays null until the first successful load and then
     * is never replaced.
     */
    val autoPopulatedPrompt = MutableLiveData<Int?>(null)
    override val loading = MutableLiveData(false)
    override val authException = MutableLiveData<Event<AuthInterruption>>()
    override val navigateForwards = MutableLiveData<Event<Boolean>>()
    override val navigateBackwards = MutableLiveData<Event<Boolean>>()

    val dob = MutableLiveData<String?>()
    val dobFieldError = MutableLiveData<Int?>()

    /**
     * A value loaded by populateForm also counts as touched, not just one the user typed.
     */
    override fun isTouched(): Boolean =
        dob.value != null

    override fun advance() {
        viewModelScope.launch(dispatcher) {
            validate()
            if (!isValid()) return@launch

            loading.postValue(true)
            delay(200)
            try {
                // The !! depends on validate having already returned early for a null or blank
                // value.
                val updateDraft = PrecheckService.LocalPrecheckUpdateRequest(
                    dob = LocalDate.parse(dob.value!!, DateUtils.displayFormatter)
                        .toRealmInstant()
                )
                precheckService.updateCheck(
                    checkId = checkId,
                    updateRequest = updateDraft
                )
            } catch (ae: AuthException) {
                // On an auth interruption, loading ends and navigation is skipped. ADVANCE lets
                // retryAction re-run the whole step.
                loading.postValue(false)
                authException.postValue(Event(AuthInterruption(ae, ADVANCE)))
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
                loadDetails()
            } catch (ae: AuthException) {
                authException.postValue(Event(AuthInterruption(ae, POPULATE_FORM)))
                return@launch
            }
            loading.postValue(false)
        }
    }

    private suspend fun loadDetails() {
        // An AuthException thrown here reaches populateForm's catch before any heading or field
        // value is posted.
        val localPrecheck = precheckService.fetchCheck(checkId = checkId)

        // Here we decide which heading to show.
        if (autoPopulatedPrompt.value == null) {
            val headingResId = when (localPrecheck.dob) {
                null -> R.string.enter
                else -> R.string.confirm
            }
            autoPopulatedPrompt.postValue(headingResId)
        }

        // Here we determine what to display on the form field.
        val activeDob = TransientCheckData.dob ?: localPrecheck.dob
        dob.postValue(
            activeDob
                ?.toLocalDate()
                ?.format(DateUtils.displayFormatter)
        )
    }

    override fun retryAction(retryableAction: RetryableAction) {
        // Any RetryableAction that is not a step action is ignored, and so is a step action other
        // than these two.
        if (retryableAction !is StepRetryableAction) return
        when (retryableAction) {
            ADVANCE -> advance()
            POPULATE_FORM -> populateForm()
            else -> {}
        }
    }

    override fun validate() {
        // The checks run in this order, and the first failure sets its error and stops: required,
        // parseable, not in the future, at least 16 years old, not older than 150 years.
        valid = true
        val entered = dob.value
        if (entered.isNullOrBlank()) {
            dobFieldError.postValue(R.string.dob_required_error)
            valid = false
            return
        }

        dobFieldError.postValue(null)
        try {
            val date = LocalDate.parse(
                entered,
                DateTimeFormatter.ofPattern("dd/MM/yyyy")
            )
            if (date.isAfter(LocalDate.now())) {
                valid = false
                dobFieldError.postValue(R.string.dob_future_error)
                return
            }
            // isAfter is strict, so a date exactly 16 years before today passes. A date one day
            // later fails with the sixteen-years error.
            if (date.isAfter(LocalDate.now().minusYears(16))) {
                valid = false
                dobFieldError.postValue(R.string.dob_sixteen_years_error)
                return
            }

            if (date.isBefore(LocalDate.now().minusYears(150))) {
                valid = false
                dobFieldError.postValue(R.string.dob_very_old_error)
                return
            }
            // Date is valid.
            dobFieldError.postValue(null)
            return
        } catch (e: DateTimeParseException) {
            // Input that doesn't match the day/month/year pattern ends here and gets the generic
            // invalid-date error.
            Log.e(this.getTAG(), "Invalid date.", e)
            valid = false
            dobFieldError.postValue(R.string.dob_invalid_error)
            return
        }
    }
}
