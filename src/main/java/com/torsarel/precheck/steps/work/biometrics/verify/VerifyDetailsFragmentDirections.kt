/*
 * Builds the navigation requests for three actions leaving the verify-details screen. Each request
 * is a private data class that pairs a generated action id from `R` with a `Bundle` of arguments.
 * The Bundle's keys are the same names that `VerifyDetailsFragmentArgs` uses. Callers only see
 * these requests as `NavDirections`, obtained through the companion factories. Two of the actions
 * carry all five values, while the date-of-birth action passes only `checkId`, `requestId` and
 * `guestToken`.
 */
package com.torsarel.precheck.steps.work.biometrics.verify

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

/**
 * The private constructor stops instances of this class from being created, so the companion
 * functions are the only entry point.
 */
class VerifyDetailsFragmentDirections private constructor() {
    private data class ActionVerifyDetailsFragmentToDocumentNumberEditFragment(
        val checkId: String,
        val requestId: String,
        val guestToken: String,
        val sender: Int,
        val documentId: String
    ) : NavDirections {
        /**
         * This id is what `NavController.navigate` uses to look up the action in the navigation
         * graph.
         */
        override val actionId: Int = R.id.action_verifyDetailsFragment_to_documentNumberEditFragment

        /**
         * The getter builds a new `Bundle` on every read, so changing one returned Bundle does not
         * affect later reads. `sender` is written with `putInt`, and the other values as strings.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("checkId", this.checkId)
                result.putString("requestId", this.requestId)
                result.putString("guestToken", this.guestToken)
                result.putInt("sender", this.sender)
                result.putString("documentId", this.documentId)
                return result
            }
    }

    private data class ActionVerifyDetailsFragmentToExpiryDateEditFragment(
        val checkId: String,
        val requestId: String,
        val guestToken: String,
        val sender: Int,
        val documentId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_verifyDetailsFragment_to_expiryDateEditFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("checkId", this.checkId)
                result.putString("requestId", this.requestId)
                result.putString("guestToken", this.guestToken)
                result.putInt("sender", this.sender)
                result.putString("documentId", this.documentId)
                return result
            }
    }

    /**
     * This action carries only three values and omits `sender` and `documentId` from its Bundle.
     */
    private data class ActionVerifyDetailsFragmentToDateOfBirthEditFragment(
        val checkId: String,
        val requestId: String,
        val guestToken: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_verifyDetailsFragment_to_dateOfBirthEditFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("checkId", this.checkId)
                result.putString("requestId", this.requestId)
                result.putString("guestToken", this.guestToken)
                return result
            }
    }

    companion object {
        /**
         * Returns the private class typed as `NavDirections`. Because it is a data class, two
         * calls with the same values produce equal objects.
         */
        fun actionVerifyDetailsFragmentToDocumentNumberEditFragment(
            checkId: String,
            requestId: String,
            guestToken: String,
            sender: Int,
            documentId: String
        ): NavDirections =
                ActionVerifyDetailsFragmentToDocumentNumberEditFragment(checkId, requestId, guestToken, sender,
                        documentId)

        fun actionVerifyDetailsFragmentToExpiryDateEditFragment(
            checkId: String,
            requestId: String,
            guestToken: String,
            sender: Int,
            documentId: String
        ): NavDirections =
                ActionVerifyDetailsFragmentToExpiryDateEditFragment(checkId, requestId, guestToken, sender,
                        documentId)

        /**
         * Takes only the three string arguments and forwards them unchanged.
         */
        fun actionVerifyDetailsFragmentToDateOfBirthEditFragment(
            checkId: String,
            requestId: String,
            guestToken: String
        ): NavDirections =
                ActionVerifyDetailsFragmentToDateOfBirthEditFragment(checkId, requestId, guestToken)
    }
}
