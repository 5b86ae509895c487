/*
 * Provides the single navigation action out of the miscellaneous document capture screen, to
 * camera capture, which carries no arguments.
 */
package com.torsarel.precheck.steps.work.misc

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class MiscDocumentCaptureFragmentDirections private constructor() {
  companion object {
    fun actionMiscDocumentCaptureFragmentToCameraCaptureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_miscDocumentCaptureFragment_to_cameraCaptureFragment)
  }
}
