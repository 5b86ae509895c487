/*
 * Builds the navigation action from the name capture step to the name change entry page, packing
 * guestToken, checkId and requestId into a Bundle under those key names.
 */
package com.torsarel.precheck.steps.name

import android.os.Bundle

import androidx.navigation.NavDirections

import com.torsarel.precheck.R

/**
 * The constructor is private, so this class is used only through its companion factory.
 */
public class NameCaptureStepFragmentDirections private constructor() {
  private data class ActionNameCaptureStepFragmentToNameChangeEntryPageStepFragment(
    public val guestToken: String,
    public val checkId: String,
    public val requestId: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nameCaptureStepFragment_to_nameChangeEntryPageStepFragment

    /**
     * Builds a new Bundle on each read; the destination finds values by key name, so the differing
     * parameter order here does not matter.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("guestToken", this.guestToken)
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        return result
      }
  }

  public companion object {
    public fun actionNameCaptureStepFragmentToNameChangeEntryPageStepFragment(
      guestToken: String,
      checkId: String,
      requestId: String
    ): NavDirections = ActionNameCaptureStepFragmentToNameChangeEntryPageStepFragment(guestToken,
        checkId, requestId)
  }
}
