/*
 * Builds the navigation action from share code capture to the term dates question screen as a
 * NavDirections object. Its Bundle uses the same sender and checkId keys that
 * ShareCodeCaptureFragmentArgs reads.
 */
package com.torsarel.precheck.steps.work.evisa

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class ShareCodeCaptureFragmentDirections private constructor() {
  private data class ActionShareCodeCaptureFragmentToTermDatesQuestionFragment(
    public val sender: Int,
    public val checkId: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_shareCodeCaptureFragment_to_termDatesQuestionFragment

    /**
     * The getter builds a new Bundle on every read, so callers never share one instance.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("sender", this.sender)
        result.putString("checkId", this.checkId)
        return result
      }
  }

  companion object {
    public fun actionShareCodeCaptureFragmentToTermDatesQuestionFragment(sender: Int,
        checkId: String): NavDirections = ActionShareCodeCaptureFragmentToTermDatesQuestionFragment(
        sender, checkId)
  }
}
