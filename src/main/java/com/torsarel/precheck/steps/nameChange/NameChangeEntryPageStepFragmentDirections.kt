/*
 * Builds the navigation action from the name-change entry page to the contact details step. The
 * action packs checkId, requestId and guestToken into the Bundle that travels with it.
 */
package com.torsarel.precheck.steps.nameChange

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class NameChangeEntryPageStepFragmentDirections private constructor() {
  /**
   * Private, so callers see only NavDirections. Because it is a data class, two actions with the
   * same three values are equal.
   */
  private data class ActionNameChangeEntryPageStepFragmentToContactDetailsStepFragment(
    val checkId: String,
    val requestId: String,
    val guestToken: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_nameChangeEntryPageStepFragment_to_contactDetailsStepFragment

    /**
     * A new Bundle is built on each read, with keys spelled exactly like the property names.
     */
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
    /**
     * Parameter order here is checkId, requestId, guestToken, unlike the entry page's own args, so
     * match callers by name or by this order.
     */
    fun actionNameChangeEntryPageStepFragmentToContactDetailsStepFragment(
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections =
        ActionNameChangeEntryPageStepFragmentToContactDetailsStepFragment(checkId, requestId,
        guestToken)
  }
}
