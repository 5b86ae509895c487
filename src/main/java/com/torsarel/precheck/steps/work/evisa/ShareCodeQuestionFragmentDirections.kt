/*
 * Offers the two navigation actions that leave the share code question screen, one to eVisa
 * capture and one to miscellaneous document capture. Each companion factory wraps sender and
 * checkId in a private NavDirections. Its actionId selects the graph action, and its arguments
 * Bundle uses the keys "sender" and "checkId".
 */
package com.torsarel.precheck.steps.work.evisa

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

/**
 * The private constructor allows no instances, so callers use only the companion factories.
 */
class ShareCodeQuestionFragmentDirections private constructor() {
    private data class ActionShareCodeQuestionFragmentToEvisaCapture(
        val sender: Int,
        val checkId: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_shareCodeQuestionFragment_to_evisaCapture

        /**
         * Builds a new Bundle each time it is read. The keys must match those the destination
         * reads back.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("sender", this.sender)
            result.putString("checkId", this.checkId)
            return result
        }
    }

    private data class ActionShareCodeQuestionFragmentToMiscDocumentCapture(
        val sender: Int,
        val checkId: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_shareCodeQuestionFragment_to_misc_document_capture

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("sender", this.sender)
            result.putString("checkId", this.checkId)
            return result
        }
    }

    companion object {
        /**
         * Returns the interface type, so callers cannot see or copy the private data class.
         */
        fun actionShareCodeQuestionFragmentToEvisaCapture(sender: Int, checkId: String):
                NavDirections = ActionShareCodeQuestionFragmentToEvisaCapture(sender,
            checkId)


        fun actionShareCodeQuestionFragmentToMiscDocumentCapture(sender: Int, checkId: String):
                NavDirections = ActionShareCodeQuestionFragmentToMiscDocumentCapture(sender,
            checkId)
    }
}
