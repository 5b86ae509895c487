/*
 * Creates the navigation targets that leave the Irish passport card question screen, either to
 * passport capture or to the share code question. Each target is a private data class that pairs a
 * fixed action id with the arguments it carries. The private constructor and private classes mean
 * callers can only get these objects through the companion factory functions. Callers receive them
 * as plain NavDirections and hand them to a navigation controller.
 */
package com.torsarel.precheck.steps.work.irishPassportCard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class IrishPassportCardQuestionFragmentDirections private constructor() {
  private data class ActionIrishPassportQuestionFragmentToIrishPassportCapture(
    val sender: Int,
    val checkId: String,
    val requestId: String,
    val guestToken: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_irishPassportQuestionFragment_to_irish_passport_capture

    /**
     * A new Bundle is built on every read, so later changes to one returned Bundle do not affect
     * the next read. The keys must match the argument names the destination reads back.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("sender", this.sender)
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  /**
   * Carries only sender and checkId, not the request id or guest token that the capture action
   * needs.
   */
  private data class ActionIrishPassportQuestionFragmentToShareCodeQuestionFragment(
    val sender: Int,
    val checkId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_irishPassportQuestionFragment_to_shareCodeQuestionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("sender", this.sender)
        result.putString("checkId", this.checkId)
        return result
      }
  }

  companion object {
    /**
     * The caller must supply all four values, because the destination expects every one of these
     * keys in its Bundle.
     */
    fun actionIrishPassportQuestionFragmentToIrishPassportCapture(
      sender: Int,
      checkId: String,
      requestId: String,
      guestToken: String,
    ): NavDirections = ActionIrishPassportQuestionFragmentToIrishPassportCapture(sender, checkId,
        requestId, guestToken)

    fun actionIrishPassportQuestionFragmentToShareCodeQuestionFragment(sender: Int,
        checkId: String): NavDirections = ActionIrishPassportQuestionFragmentToShareCodeQuestionFragment(sender, checkId)
  }
}
