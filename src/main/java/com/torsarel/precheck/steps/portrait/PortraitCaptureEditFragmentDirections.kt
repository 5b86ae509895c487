/*
 * Supplies the two actions leaving the portrait edit screen, to liveness capture and to assisted
 * capture; each is an ActionOnlyNavDirections carrying only an action id and no arguments.
 */
package com.torsarel.precheck.steps.portrait

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class PortraitCaptureEditFragmentDirections private constructor() {
  companion object {
    fun actionPortraitCaptureEditFragmentToLivenessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_portraitCaptureEditFragment_to_livenessFragment)

    fun actionPortraitCaptureEditFragmentToAssistedCaptureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_portraitCaptureEditFragment_to_assistedCaptureFragment)
  }
}
