/*
 * Builds the navigation step from the expiry date capture screen to the biometric capture screen.
 * The companion factory packs sender, document id, check id, request id and guest token into a
 * private data class returned as NavDirections. Each read of arguments builds a new Bundle,
 * storing sender with putInt and the other four values as strings, each under a key named after
 * its property.
 */
package com.torsarel.precheck.steps.work.fields.expiration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

/**
 * Has only a private constructor, so the companion factory is the only way to get a step.
 */
class DocumentExpirationDateStepFragmentDirections private constructor() {
    private data class ActionExpiryDateCaptureFragmentToBiometricCaptureFragment(
        val sender: Int,
        val documentId: String,
        val checkId: String,
        val requestId: String,
        val guestToken: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_expiryDateCaptureFragment_to_biometricCaptureFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // sender goes in as an Int, so the reading side has to use an Int read for this
                // key.
                result.putInt("sender", this.sender)
                result.putString("documentId", this.documentId)
                result.putString("checkId", this.checkId)
                result.putString("requestId", this.requestId)
                result.putString("guestToken", this.guestToken)
                return result
            }
    }

    companion object {
        fun actionExpiryDateCaptureFragmentToBiometricCaptureFragment(
            sender: Int,
            documentId: String,
            checkId: String,
            requestId: String,
            guestToken: String,
        ): NavDirections = ActionExpiryDateCaptureFragmentToBiometricCaptureFragment(sender, documentId, checkId, requestId, guestToken)
    }
}
