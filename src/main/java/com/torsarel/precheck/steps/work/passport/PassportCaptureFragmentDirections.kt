/*
 * Builds the navigation actions that leave the passport capture screen, each as a NavDirections
 * that a NavController can navigate with. The nation selection action bundles five arguments under
 * their property names, while the camera capture action carries only its action id.
 */
package com.torsarel.precheck.steps.work.passport

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

/**
 * The private constructor leaves the companion factories as the only entry point, and no instance
 * of this class is ever created.
 */
class PassportCaptureFragmentDirections private constructor() {
    /**
     * Kept private so callers get it only as NavDirections through the factory below. As a data
     * class, two actions with equal arguments compare equal.
     */
    private data class ActionPassportCaptureFragmentToNationSelectionFragment(
        val sender: Int,
        val documentId: String,
        val checkId: String,
        val requestId: String,
        val guestToken: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_passportCaptureFragment_to_nationSelectionFragment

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
        fun actionPassportCaptureFragmentToNationSelectionFragment(
            sender: Int,
            documentId: String,
            checkId: String,
            requestId: String,
            guestToken: String,
        ): NavDirections =
                ActionPassportCaptureFragmentToNationSelectionFragment(sender, documentId, checkId,
                requestId, guestToken)

        /**
         * ActionOnlyNavDirections supplies an empty argument bundle, so the camera destination
         * receives none of this screen's arguments.
         */
        fun actionPassportCaptureFragmentToCameraCaptureFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_passportCaptureFragment_to_cameraCaptureFragment)
    }
}
