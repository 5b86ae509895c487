/*
 * Reuses the portrait capture step for editing: it passes its own navigation arguments to the base
 * step and styles the shared buttons for editing. It also replaces forward navigation, so
 * completing the step pops back instead of advancing.
 */
package com.torsarel.precheck.steps.portrait

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.safeNavigate
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.steps.applyEditLayout
import unnamed.PrecheckStepFragmentArgs

class PortraitCaptureEditFragment : PortraitCaptureStepFragment() {

  /**
   * Copies the three values into the base step's argument type; mArgs reads the fragment arguments
   * on first access, so this must not run before they are set.
   */
  override fun putArgs() {
    args = PrecheckStepFragmentArgs(mArgs.checkId, mArgs.requestId, mArgs.guestToken)
  }

  /**
   * Container for the navigation arguments passed to this fragment.
   */
  private val mArgs: PortraitCaptureEditFragmentArgs by navArgs()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    applyEditLayout(binding.nextButton, binding.backButton, binding.contents.stepProgressIndicator)
  }

  override fun addObservers() {
    super.addObservers()

    // remove the navigateForwards observers registered by
    // the PortraitCaptureStepFragment
    // that we extend
    viewModel.navigateForwards.removeObservers(viewLifecycleOwner)

    // Super registers its observers first, then every navigateForwards observer for this owner is
    // removed, leaving only this one; contentIfNotHandled is null for an already consumed event,
    // so one event never pops twice.
    viewModel.navigateForwards.observe(viewLifecycleOwner) {
      it.contentIfNotHandled?.let {
        // when editing, go back instead of moving forwards
        findNavController().popBackStack()
      }
    }
  }

  override fun navigateBackwards() {
    viewModel.resetValues()
    super.navigateBackwards()
  }

  override fun startLivenessCapture() {
    safeNavigate(
      PortraitCaptureEditFragmentDirections
        .actionPortraitCaptureEditFragmentToLivenessFragment())
  }

  override fun startAssistedCapture() {
    safeNavigate(
      PortraitCaptureEditFragmentDirections.actionPortraitCaptureEditFragmentToAssistedCaptureFragment())
  }
}
