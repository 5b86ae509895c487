/*
 * Fills the contact-details edit form from a stored check. loadDetails fetches the check by
 * checkId, then posts a prompt, a split phone number and an email into observable fields inherited
 * from ContactDetailsViewModel.
 */
package com.torsarel.precheck.steps.contact

import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class ContactDetailsEditViewModel @Inject constructor(
    precheckService: PrecheckService,
    dispatcher: CoroutineDispatcher
) : ContactDetailsViewModel(precheckService, dispatcher),
    LocalAuthViewModel {

    override suspend fun loadDetails() {
        val precheck = precheckService.fetchCheck(checkId)
        // The prompt is set only once, so later reloads keep the first choice even if the stored
        // details change.
        if (autoPopulatedPrompt.value == null) {
            // Ask to enter details only when neither a number nor an e-mail is on record
            autoPopulatedPrompt.postValue(
                if (precheck.contactNumber.isNullOrBlank() && precheck.email.isNullOrBlank())
                    R.string.enter
                else
                    R.string.confirm
            )
        }
        // A null number leaves both phone fields untouched.
        precheck.contactNumber?.let { contactNumber ->
            val countryCode = CountryCode.fromPhoneNumber(contactNumber.replace(" ", ""))
            when (countryCode) {
                // With no recognised code, the form falls back to the UK code and drops one
                // leading zero, keeping spaces: "0123 456" becomes "123 456".
                null -> {
                    phoneCountryCode.postValue(CountryCode.UNITEDKINGDOM.code)
                    phoneNumber.postValue(contactNumber.removePrefix("0"))
                }
                else -> {
                    phoneCountryCode.postValue(countryCode.code)
                    // Spaces are stripped first, so the country-code prefix matches even in a
                    // spaced number.
                    phoneNumber.postValue(
                        contactNumber.replace(" ", "").removePrefix(countryCode.code)
                    )
                }
            }
        }
        // A blank email is posted as null, so blank and missing look the same.
        if (precheck.email.isNullOrBlank()) {
            email.postValue(null)
        } else {
            email.postValue(precheck.email)
        }
    }

}
