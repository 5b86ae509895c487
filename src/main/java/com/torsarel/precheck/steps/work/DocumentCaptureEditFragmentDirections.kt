/*
 * Builds the two navigation actions the edit screen can take: one along the right_to_work action
 * and one along the nameChange action. Both carry the same four values and write them into a fresh
 * Bundle each time arguments is read. The private constructor and the private action classes leave
 * the companion functions as the only way for code outside this class to get them.
 */
package com.torsarel.precheck.steps.work

import android.os.Bundle

import androidx.navigation.NavDirections

import com.torsarel.precheck.R

class DocumentCaptureEditFragmentDirections private constructor() {
    private data class ActionRightToWorkEditFragmentToRightToWork(
        val checkId: String,
        val sender: Int,
        val guestToken: String,
        val requestId: String
    ) : NavDirections {
        /**
         * actionId selects the graph action, and arguments supplies values under key names that
         * must match what the target destination reads.
         */
        override val actionId: Int = R.id.action_rightToWorkEditFragment_to_right_to_work

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("checkId", this.checkId)
                // sender is the only Int argument and is stored with putInt; the edit fragment
                // fills it with its current destination id.
                result.putInt("sender", this.sender)
                result.putString("guestToken", this.guestToken)
                result.putString("requestId", this.requestId)
                return result
            }
    }

    private data class ActionRightToWorkEditFragmentToNameChange(
        val checkId: String,
        val sender: Int,
        val guestToken: String,
        val requestId: String
    ) : NavDirections {
        /**
         * Same fields and keys as the right_to_work action; only the action id differs.
         */
        override val actionId: Int = R.id.action_rightToWorkEditFragment_to_nameChange

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("checkId", this.checkId)
                result.putInt("sender", this.sender)
                result.putString("guestToken", this.guestToken)
                result.putString("requestId", this.requestId)
                return result
            }
    }

    companion object {
        /**
         * The order is checkId, sender, guestToken, requestId, and the fragment passes them in
         * that order; swapping two String parameters would still compile but send the wrong
         * values.
         */
        fun actionRightToWorkEditFragmentToRightToWork(
            checkId: String,
            sender: Int,
            guestToken: String,
            requestId: String,
        ): NavDirections = ActionRightToWorkEditFragmentToRightToWork(checkId, sender, guestToken,
            requestId)

        fun actionRightToWorkEditFragmentToNameChange(
            checkId: String,
            sender: Int,
            guestToken: String,
            requestId: String,
        ): NavDirections = ActionRightToWorkEditFragmentToNameChange(checkId, sender, guestToken,
            requestId)
    }
}
