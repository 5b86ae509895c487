/*
 * Builds the navigation action from the name change selection screen to the name change capture
 * step, with five arguments including documentType, which the selection screen's own arguments do
 * not carry. The private constructor leaves the companion factory as the only entry point, and the
 * factory hands back the private action class typed as NavDirections.
 */
package com.torsarel.precheck.steps.nameChange

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class NameChangeSelectionFragmentDirections private constructor() {
    private data class ActionNameChangeSelectionFragmentToNameChangeCaptureStepFragment(
        val checkId: String,
        val sender: Int,
        val documentType: String,
        val requestId: String,
        val guestToken: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_nameChangeSelectionFragment_to_nameChangeCaptureStepFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("checkId", this.checkId)
                result.putInt("sender", this.sender)
                result.putString("documentType", this.documentType)
                result.putString("requestId", this.requestId)
                result.putString("guestToken", this.guestToken)
                return result
            }
    }

    companion object {
        /**
         * The parameter order differs from the Bundle key order, but the values are matched by
         * name, so the order does not matter.
         */
        fun actionNameChangeSelectionFragmentToNameChangeCaptureStepFragment(
            checkId: String,
            sender: Int,
            documentType: String,
            requestId: String,
            guestToken: String
        ): NavDirections =
            ActionNameChangeSelectionFragmentToNameChangeCaptureStepFragment(checkId, sender, documentType, requestId, guestToken)
    }
}
