/*
 * Builds the navigation step from the document number capture screen to the expiry date capture
 * screen. Its companion factory returns a private data class typed as NavDirections, holding
 * sender, document id, check id, request id and guest token. Each read of arguments makes a new
 * Bundle with sender stored by putInt and the other four values as strings, each under its
 * property's name.
 */
package com.torsarel.precheck.steps.work.fields.number

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class DocumentNumberStepFragmentDirections private constructor() {
    private data class ActionDocumentNumberCaptureFragmentToExpiryDateCaptureFragment(
        val sender: Int,
        val documentId: String,
        val checkId: String,
        val requestId: String,
        val guestToken: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_documentNumberCaptureFragment_to_expiryDateCaptureFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // sender is stored with putInt, unlike the string values below, so it has to be
                // read back as an Int under the same key.
                result.putInt("sender", this.sender)
                result.putString("documentId", this.documentId)
                result.putString("checkId", this.checkId)
                result.putString("requestId", this.requestId)
                result.putString("guestToken", this.guestToken)
                return result
            }
    }

    companion object {
        fun actionDocumentNumberCaptureFragmentToExpiryDateCaptureFragment(
            sender: Int,
            documentId: String,
            checkId: String,
            requestId: String,
            guestToken: String,
        ): NavDirections = ActionDocumentNumberCaptureFragmentToExpiryDateCaptureFragment(sender, documentId, checkId, requestId, guestToken)
    }
}
