/*
 * Supplies the NavDirections that TermDatesQuestionFragment passes to safeNavigate when the user
 * answers yes, pairing the action id with a Bundle of checkId and sender.
 */
package com.torsarel.precheck.steps.work.evisa.termDates.question

import android.os.Bundle

import androidx.navigation.NavDirections

import com.torsarel.precheck.R

class TermDatesQuestionFragmentDirections private constructor() {
    /**
     * Private, so callers can build it only through the companion factory and see it as plain
     * NavDirections.
     */
    private data class ActionTermDatesQuestionFragmentToTermDatesCaptureFragment(
        val checkId: String,
        val sender: Int
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_termDatesQuestionFragment_to_termDatesCaptureFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // The getter builds a new Bundle on every read of arguments.
                val result = Bundle()
                result.putString("checkId", this.checkId)
                result.putInt("sender", this.sender)
                return result
            }
    }

    companion object {
        fun actionTermDatesQuestionFragmentToTermDatesCaptureFragment(
            checkId: String,
            sender: Int
        ): NavDirections =
                ActionTermDatesQuestionFragmentToTermDatesCaptureFragment(checkId, sender)
    }
}
