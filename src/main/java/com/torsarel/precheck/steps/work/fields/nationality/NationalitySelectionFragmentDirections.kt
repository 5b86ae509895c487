/*
 * Builds the navigation request that leads from the nationality selection screen to the document
 * number capture screen, carrying sender, documentId, checkId, requestId and guestToken. The outer
 * constructor and the action class are both private, so the companion factory is the only way to
 * get one. The argument keys match those NationalitySelectionFragmentArgs writes.
 */
package com.torsarel.precheck.steps.work.fields.nationality

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class NationalitySelectionFragmentDirections private constructor() {
    private data class ActionNationalitySelectionFragmentToDocumentNumberCaptureFragment(
        val sender: Int,
        val documentId: String,
        val checkId: String,
        val requestId: String,
        val guestToken: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_nationalitySelectionFragment_to_documentNumberCaptureFragment

        /**
         * The getter builds a fresh Bundle on each read rather than caching one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("sender", this.sender)
                result.putString("documentId", this.documentId)
                result.putString("checkId", this.checkId)
                result.putString("requestId", this.requestId)
                result.putString("guestToken", this.guestToken)
                return result
            }
    }

    companion object {
        /**
         * The return type is the NavDirections interface, so callers see only actionId and
         * arguments.
         */
        fun actionNationalitySelectionFragmentToDocumentNumberCaptureFragment(
            sender: Int,
            documentId: String,
            checkId: String,
            requestId: String,
            guestToken: String
        ): NavDirections = NationalitySelectionFragmentDirections.ActionNationalitySelectionFragmentToDocumentNumberCaptureFragment(
            sender,
            documentId,
            checkId,
            requestId,
            guestToken
        )
    }
}
