/*
 * Backs the contact step form, holding the country code, phone number and email as LiveData that
 * the screen reads and writes. advance runs validate and then saveDetails on the injected
 * dispatcher before posting navigateForwards. populateForm runs loadDetails to prefill the fields
 * from the stored check. In both paths an AuthException is posted as an AuthInterruption tagged
 * with its action, and retryAction reruns that action. The valid flag is set only by validate and
 * read by isValid, so validate must run before isValid means anything.
 */
package com.torsarel.precheck.steps.contact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.checks.services.TransientCheckData
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.common.utilities.EmailValidator
import com.torsarel.precheck.steps.PrecheckStepViewModel
import com.torsarel.precheck.steps.StepRetryableAction
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class ContactDetailsViewModel @Inject constructor(
    val precheckService: PrecheckService,
    val dispatcher: CoroutineDispatcher,
) : PrecheckStepViewModel(), LocalAuthViewModel {
    /**
     * Result of the last validate call; it stays false until validate has run once.
     */
    private var valid: Boolean = false

    /**
     * Prompt string resource, chosen once by loadDetails while it is still null.
     */
    val autoPopulatedPrompt = MutableLiveData<Int?>(null)

    override val loading = MutableLiveData(false)
    override val authException = MutableLiveData<Event<AuthInterruption>>()
    override val navigateForwards = MutableLiveData<Event<Boolean>>()
    override val navigateBackwards = MutableLiveData<Event<Boolean>>()

    val phoneNumber = MutableLiveData<String?>()
    val phoneNumberError = MutableLiveData<Int?>(null)

    val phoneCountryCode = MutableLiveData<String?>()
    val phoneCountryCodeError = MutableLiveData<Int?>(null)

    val email = MutableLiveData<String?>()
    val emailError = MutableLiveData<Int?>(null)

    /**
     * Joins the two parts and strips every space, so "+44" and "7700 900123" become
     * "+447700900123".
     */
    private fun getFullPhoneNumber(countryCode: String, phoneNumber: String): String =
        (countryCode + phoneNumber).replace(" ", "")

    /**
     * Rules run in a fixed order: code present, number present, code known to CountryCode, then
     * libphonenumber parse and validity. The first failure posts a single error and returns false.
     * One leading "0" is dropped, so "+44" with "07700900123" is checked as "+447700900123". With
     * a null default region the joined string must carry its own "+" prefix, otherwise parse
     * throws and the format error is shown.
     */
    private fun validatePhoneNumber(phoneNumber: String?, phoneCountryCode: String?): Boolean {
        if (phoneCountryCode.isNullOrBlank()) {
            phoneCountryCodeError.postValue(R.string.country_code_required_error)
            return false
        }

        if (phoneNumber.isNullOrBlank()) {
            phoneNumberError.postValue(R.string.contact_number_required_error)
            return false
        }

        if (CountryCode.fromCodeString(phoneCountryCode) == null) {
            phoneCountryCodeError.postValue(R.string.country_code_invalid_error)
            return false
        }

        val fullPhoneNumber = getFullPhoneNumber(phoneCountryCode, phoneNumber.removePrefix("0"))
        val phoneUtil = PhoneNumberUtil.getInstance()

        try {
            val parsedNumber = phoneUtil.parse(fullPhoneNumber, null)
            if (!phoneUtil.isValidNumber(parsedNumber)) {
                phoneNumberError.postValue(R.string.contact_number_invalid_error)
                return false
            }
        } catch (_: NumberParseException) {
            phoneNumberError.postValue(R.string.contact_number_invalid_format_error)
            return false
        }

        return true
    }

    /**
     * All three errors are cleared first so messages from an earlier run do not linger. Checking
     * stops at the first failing rule, so at most one rule's errors are shown.
     */
    override fun validate() {
        valid = true

        emailError.postValue(null)
        phoneNumberError.postValue(null)
        phoneCountryCodeError.postValue(null)

        val phoneNumber = phoneNumber.value
        val phoneCountryCode = phoneCountryCode.value

        // The phone rules are skipped only when both parts are blank. A lone code or a lone number
        // still goes through validatePhoneNumber and fails there.
        if (!(phoneNumber.isNullOrBlank() && phoneCountryCode.isNullOrBlank())) {
            if (!validatePhoneNumber(phoneNumber, phoneCountryCode)) {
                valid = false
                return
            }
        }

        val email = email.value
        if (!email.isNullOrBlank()) {
            if (!EmailValidator.isValidEmail(email)) {
                emailError.postValue(R.string.email_invalid_error)
                valid = false
                return
            }
        }

        // Only the number is tested here because a code without a number has already failed above;
        // an empty form marks both fields as required.
        if (email.isNullOrBlank() && phoneNumber.isNullOrBlank()) {
            emailError.postValue(R.string.contact_required_error)
            phoneNumberError.postValue(R.string.contact_required_error)
            valid = false
            return
        }
    }

    /**
     * Any posted value counts, including an empty string or a number filled in by loadDetails.
     */
    override fun isTouched(): Boolean {
        return phoneNumber.value != null
    }

    override fun isValid(): Boolean {
        return valid
    }

    /**
     * On a valid form the loading state shows, the code waits 200 ms and then saves. An
     * AuthException hides loading and posts an interruption carrying ADVANCE, so retryAction can
     * repeat the whole step, validation included.
     */
    override fun advance() {
        viewModelScope.launch(dispatcher) {
            validate()

            if (!isValid()) return@launch

            loading.postValue(true)
            delay(200)

            try {
                saveDetails()
            } catch (e: AuthException) {
                loading.postValue(false)
                authException.postValue(Event(AuthInterruption(e, StepRetryableAction.ADVANCE)))
                return@launch
            }

            loading.postValue(false)
            navigateForwards.postValue(Event(true))
        }
    }

    /**
     * The interruption carries POPULATE_FORM so that retryAction reloads the form.
     */
    override fun populateForm() {
        viewModelScope.launch(dispatcher) {
            loading.postValue(true)
            delay(200)

            try {
                loadDetails()
            } catch (e: AuthException) {
                authException.postValue(
                    Event(
                        AuthInterruption(
                            e,
                            StepRetryableAction.POPULATE_FORM
                        )
                    )
                )
                return@launch
            }

            loading.postValue(false)
        }
    }

    /**
     * Blank number parts are sent as "" and a null email as "". The number is sent with one
     * leading trunk "0" removed, as it is checked in validation.
     */
    @Throws(AuthException::class)
    private suspend fun saveDetails() {
        val phoneNumber = phoneNumber.value
        val phoneCountryCode = phoneCountryCode.value

        val fullPhoneNumber = if (!phoneNumber.isNullOrBlank() && !phoneCountryCode.isNullOrBlank())
            getFullPhoneNumber(phoneCountryCode, phoneNumber.removePrefix("0"))
        else ""

        // The number is parsed again before sending. A failure here is rethrown as a
        // RuntimeException, which the AuthException handler in advance does not catch.
        if (fullPhoneNumber.isNotBlank()) {
            val phoneUtil = PhoneNumberUtil.getInstance()

            try {
                phoneUtil.parse(fullPhoneNumber, null)
            } catch (e: NumberParseException) {
                throw RuntimeException("Could not parse contact number.", e)
            }
        }

        val email = email.value ?: ""

        precheckService.updateCheck(
            checkId,
            PrecheckService.LocalPrecheckUpdateRequest(
                contactNumber = fullPhoneNumber,
                email = email
            ),
        )
    }

    /**
     * A TransientCheckData number takes precedence over the fetched one. The country code comes
     * from TransientCheckData when it is set, and otherwise is derived from the number. If the
     * derived code is "+44", "+44 7700 900123" is shown as "7700900123".
     */
    @Throws(AuthException::class)
    open suspend fun loadDetails() {
        val precheck = precheckService.fetchCheck(checkId)

        // The prompt is "enter" when the fetched check has neither a number nor an email, and
        // "confirm" otherwise; later reloads keep the first choice.
        if (autoPopulatedPrompt.value == null) {
            val noContactDetails = precheck.contactNumber.isNullOrBlank() && precheck.email.isNullOrBlank()
            autoPopulatedPrompt.postValue(if (noContactDetails) R.string.enter else R.string.confirm)
        }

        (TransientCheckData.contactNumber ?: precheck.contactNumber)?.let { contactNumber ->
            val countryCode = if (TransientCheckData.phoneCountryCode != null) {
                CountryCode.fromCodeString(TransientCheckData.phoneCountryCode!!)
            } else CountryCode.fromPhoneNumber(contactNumber.replace(" ", ""))

            // When no code is recognised, the code field falls back to the UNITEDKINGDOM code and
            // only a leading "0" is removed, with spaces left in place.
            val contactNumberDisplay = if (countryCode == null) {
                phoneCountryCode.postValue(CountryCode.UNITEDKINGDOM.code)
                contactNumber.removePrefix("0")
            } else {
                phoneCountryCode.postValue(countryCode.code)
                contactNumber.replace(" ", "").removePrefix(countryCode.code)
            }

            phoneNumber.postValue(contactNumberDisplay)
        }

        // A blank stored email is posted as null, so validate treats it as absent.
        if (precheck.email.isNullOrBlank()) {
            email.postValue(null)
        } else email.postValue(precheck.email)
    }

    /**
     * Retry actions of any other type are ignored.
     */
    override fun retryAction(retryableAction: RetryableAction) {
        if (retryableAction is StepRetryableAction) {
            when (retryableAction) {
                StepRetryableAction.POPULATE_FORM -> populateForm()
                StepRetryableAction.ADVANCE -> advance()
                else -> Unit
            }
        }
    }
}
