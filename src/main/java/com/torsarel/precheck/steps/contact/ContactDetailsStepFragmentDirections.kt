/*
 * Creates the navigation action from the contact details step to the date of birth step, packing
 * the three identifiers into its argument Bundle. The class and its constructor are private, so
 * the companion factory is the only way to create the action.
 */
package com.torsarel.precheck.steps.contact

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class ContactDetailsStepFragmentDirections private constructor() {
  private data class ActionContactDetailsStepFragmentToDateOfBirthStepFragment(
    val checkId: String,
    val requestId: String,
    val guestToken: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_contactDetailsStepFragment_to_dateOfBirthStepFragment

    /**
     * A new Bundle is built on every read, using the same keys as ContactDetailsStepFragmentArgs.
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
    fun actionContactDetailsStepFragmentToDateOfBirthStepFragment(
      checkId: String,
      requestId: String,
      guestToken: String,
    ): NavDirections = ActionContactDetailsStepFragmentToDateOfBirthStepFragment(checkId,
        requestId, guestToken)
  }
}
