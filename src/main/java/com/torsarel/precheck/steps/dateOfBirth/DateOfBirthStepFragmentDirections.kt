/*
 * Builds the navigation step from the date of birth step to the portrait capture step. The
 * companion factory wraps the check id, request id and guest token in a private data class and
 * returns it only as NavDirections. Each read of arguments builds a new Bundle with the three
 * strings under keys of the same names.
 */
package com.torsarel.precheck.steps.dateOfBirth

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

/**
 * The private constructor leaves the companion factory as the only way in.
 */
class DateOfBirthStepFragmentDirections private constructor() {
  private data class ActionDateOfBirthStepFragmentToPortraitCaptureStepFragment(
    val checkId: String,
    val requestId: String,
    val guestToken: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_dateOfBirthStepFragment_to_portraitCaptureStepFragment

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
    fun actionDateOfBirthStepFragmentToPortraitCaptureStepFragment(
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionDateOfBirthStepFragmentToPortraitCaptureStepFragment(checkId,
        requestId, guestToken)
  }
}
