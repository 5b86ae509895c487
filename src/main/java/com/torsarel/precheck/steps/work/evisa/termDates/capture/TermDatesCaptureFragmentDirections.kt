/*
 * Defines the two navigation actions that leave the term dates capture screen: one to the details
 * screen carrying checkId, sender and documentId, and one to camera capture carrying no arguments.
 * The first uses a private NavDirections that builds its Bundle on each read. The second uses
 * ActionOnlyNavDirections, which holds only the action id.
 */
package com.torsarel.precheck.steps.work.evisa.termDates.capture

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class TermDatesCaptureFragmentDirections private constructor() {
    private data class ActionTermDatesCaptureFragmentToTermDatesDetailsFragment(
        val checkId: String,
        val sender: Int,
        val documentId: String
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_termDatesCaptureFragment_to_termDatesDetailsFragment


        /**
         * Puts documentId in along with the two keys this screen received, so the details screen
         * gets all three values.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("checkId", this.checkId)
            result.putInt("sender", this.sender)
            result.putString("documentId", this.documentId)
            return result
        }
    }

    companion object {

        fun actionTermDatesCaptureFragmentToTermDatesDetailsFragment(
            checkId: String,
            sender: Int,
            documentId: String
        ): NavDirections =
            ActionTermDatesCaptureFragmentToTermDatesDetailsFragment(checkId, sender, documentId)


        /**
         * This action passes no arguments, so the destination must need none or must supply its
         * own defaults.
         */
        fun actiomTermDatesCaptureFragmentToCameraCaptureFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actiom_termDatesCaptureFragment_to_CameraCaptureFragment)
    }
}
