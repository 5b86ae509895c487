/*
 * Builds the NavDirections used to leave the portrait capture step. Two of the destinations take
 * no arguments, and one carries three strings in a Bundle. The constructor is private, so callers
 * get these directions only through the companion factories.
 */
package com.torsarel.precheck.steps.portrait

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

public class PortraitCaptureStepFragmentDirections private constructor() {
  private data class ActionPortraitCaptureStepFragmentToRightToWorkStepFragment(
    public val checkId: String,
    public val requestId: String,
    public val guestToken: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_portraitCaptureStepFragment_to_rightToWorkStepFragment

    /**
     * A new Bundle is built on each read, holding the three strings under the keys checkId,
     * requestId and guestToken.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  public companion object {
    public
        /**
         * Only the action id is sent, because the liveness and assisted capture actions carry no
         * arguments.
         */
        fun actionPortraitCaptureStepFragmentToLivenessFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_portraitCaptureStepFragment_to_livenessFragment)

    public
        fun actionPortraitCaptureStepFragmentToRightToWorkStepFragment(checkId: String, requestId: String, guestToken: String): NavDirections = ActionPortraitCaptureStepFragmentToRightToWorkStepFragment(checkId, requestId, guestToken)

    public
        fun actionPortraitCaptureStepFragmentToAssistedCaptureFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_portraitCaptureStepFragment_to_assistedCaptureFragment)
  }
}
