/*
 * Offers the one navigation action out of the name-change capture step, to the camera capture
 * screen, and that action carries no arguments.
 */
package com.torsarel.precheck.steps.nameChange

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class NameChangeCaptureStepFragmentDirections private constructor() {
  companion object {
    fun actionNameChangeCaptureStepFragmentToCameraCaptureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nameChangeCaptureStepFragment_to_cameraCaptureFragment)
  }
}
