/*
 * Builds the two navigation steps away from the passport question screen: one to the passport
 * capture screen and one to the Irish passport screen. Each companion factory returns a private
 * NavDirections holding sender, checkId, requestId and guestToken. Its arguments getter packs them
 * into a new Bundle under the same key names that PassportQuestionFragmentArgs reads. Callers
 * choose the destination by choosing the factory, and the private constructor leaves the companion
 * as the only entry point.
 */
package com.torsarel.precheck.steps.work.passport

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class PassportQuestionFragmentDirections private constructor() {
    private data class ActionPassportQuestionFragmentToPassportCaptureFragment(
        val sender: Int,
        val checkId: String,
        val requestId: String,
        val guestToken: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_passportQuestionFragment_to_passportCaptureFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putInt("sender", this.sender)
                result.putString("checkId", this.checkId)
                result.putString("requestId", this.requestId)
                result.putString("guestToken", this.guestToken)
                return result
            }
    }

    private data class ActionPassportQuestionFragmentToIrishPassportFragment(
        val checkId: String,
        val requestId: String,
        val guestToken: String,
        val sender: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_passportQuestionFragment_to_irishPassportFragment

        /**
         * The order of puts has no effect, because a Bundle is read by key name only.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("checkId", this.checkId)
                result.putString("requestId", this.requestId)
                result.putString("guestToken", this.guestToken)
                result.putInt("sender", this.sender)
                return result
            }
    }

    companion object {
        fun actionPassportQuestionFragmentToPassportCaptureFragment(
            sender: Int,
            checkId: String,
            requestId: String,
            guestToken: String,
        ): NavDirections =
                ActionPassportQuestionFragmentToPassportCaptureFragment(sender, checkId, requestId,
                guestToken)

        /**
         * Takes sender last, unlike the other factory. Since checkId, requestId and guestToken are
         * all Strings, passing two of them in swapped order still compiles and sends each value
         * under the wrong key.
         */
        fun actionPassportQuestionFragmentToIrishPassportFragment(
            checkId: String,
            requestId: String,
            guestToken: String,
            sender: Int,
        ): NavDirections =
                ActionPassportQuestionFragmentToIrishPassportFragment(checkId, requestId, guestToken,
                sender)
    }
}
