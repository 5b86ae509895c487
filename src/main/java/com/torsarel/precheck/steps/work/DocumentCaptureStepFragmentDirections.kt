/*
 * Builds the three navigation actions that leave this screen, each as a NavDirections holding an
 * action id and a Bundle of its arguments. Callers go through the companion factories, and the
 * concrete classes stay private, so callers only ever see the result as NavDirections. Each
 * arguments getter builds a new Bundle on every read. The receiving destination must read the
 * string keys under the same names, and it must read sender as an Int.
 */
package com.torsarel.precheck.steps.work

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

/**
 * The private constructor means the class only groups the companion factories and is never
 * instantiated.
 */
class DocumentCaptureStepFragmentDirections private constructor() {
  /**
   * Carries sender in addition to the three ids; as a data class, two instances with equal fields
   * compare equal.
   */
  private data class ActionRightToWorkStepFragmentToRightToWork(
    val checkId: String,
    val sender: Int,
    val requestId: String,
    val guestToken: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_rightToWorkStepFragment_to_right_to_work

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        // sender is stored with putInt, so the reader must use getInt; getString on this key
        // yields null.
        result.putInt("sender", this.sender)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  /**
   * Holds the same four values as the right-to-work action but in a different parameter order; the
   * destination sees only the Bundle keys, not the order.
   */
  private data class ActionRightToWorkStepFragmentToNameChange(
    val checkId: String,
    val guestToken: String,
    val requestId: String,
    val sender: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_rightToWorkStepFragment_to_nameChange

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("guestToken", this.guestToken)
        result.putString("requestId", this.requestId)
        result.putInt("sender", this.sender)
        return result
      }
  }

  /**
   * This action takes no sender, so its Bundle holds only the three string keys.
   */
  private data class ActionRightToWorkStepFragmentToOverviewFragment(
    val checkId: String,
    val guestToken: String,
    val requestId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_rightToWorkStepFragment_to_overviewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("guestToken", this.guestToken)
        result.putString("requestId", this.requestId)
        return result
      }
  }

  companion object {
    /**
     * Here sender is the second parameter, but in actionRightToWorkStepFragmentToNameChange it is
     * the last, so positional calls must match each signature.
     */
    fun actionRightToWorkStepFragmentToRightToWork(
      checkId: String,
      sender: Int,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionRightToWorkStepFragmentToRightToWork(checkId, sender, requestId,
        guestToken)

    fun actionRightToWorkStepFragmentToNameChange(
      checkId: String,
      guestToken: String,
      requestId: String,
      sender: Int
    ): NavDirections = ActionRightToWorkStepFragmentToNameChange(checkId, guestToken, requestId,
        sender)

    /**
     * Returns the overview action, which needs only the three ids.
     */
    fun actionRightToWorkStepFragmentToOverviewFragment(
      checkId: String,
      guestToken: String,
      requestId: String
    ): NavDirections = ActionRightToWorkStepFragmentToOverviewFragment(checkId, guestToken,
        requestId)
  }
}
