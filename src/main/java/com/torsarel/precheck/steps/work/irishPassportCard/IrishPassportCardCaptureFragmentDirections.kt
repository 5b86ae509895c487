/*
 * Builds the navigation step from the Irish passport card capture screen to the document number
 * capture screen. The companion factory wraps the five values in a private NavDirections, and its
 * arguments getter packs them into a Bundle under fixed keys. The private constructor leaves the
 * factory as the only way in.
 */
package com.torsarel.precheck.steps.work.irishPassportCard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class IrishPassportCardCaptureFragmentDirections private constructor() {
    private data class ActionIrishPassportCaptureFragmentToDocumentNumberCaptureFragment(
        val sender: Int,
        val documentId: String,
        val checkId: String,
        val requestId: String,
        val guestToken: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_irishPassportCaptureFragment_to_documentNumberCaptureFragment

        /**
         * A new Bundle is built on every read, so changing a returned Bundle never alters the
         * action. The key names must match the ones the destination reads.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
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
        fun actionIrishPassportCaptureFragmentToDocumentNumberCaptureFragment(
            sender: Int,
            documentId: String,
            checkId: String,
            requestId: String,
            guestToken: String,
        ): NavDirections = ActionIrishPassportCaptureFragmentToDocumentNumberCaptureFragment(sender, documentId, checkId, requestId, guestToken)
    }
}
