/*
 * Builds the navigation step from the intro screen to the name capture screen. The factory returns
 * a private data class typed as NavDirections; its actionId is the nav graph action, and each read
 * of arguments makes a new Bundle holding the check id, request id and guest token under keys of
 * the same names.
 */
package com.torsarel.precheck.steps.intro

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class IntroFragmentDirections private constructor() {
  private data class ActionIntroFragmentToNameCaptureFragment(
    val checkId: String,
    val requestId: String,
    val guestToken: String
  ) : NavDirections {
    /**
     * The action id links this step to a specific action in the navigation graph.
     */
    override val actionId: Int = R.id.action_introFragment_to_nameCaptureFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  companion object {
    fun actionIntroFragmentToNameCaptureFragment(
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionIntroFragmentToNameCaptureFragment(checkId, requestId, guestToken)
  }
}
