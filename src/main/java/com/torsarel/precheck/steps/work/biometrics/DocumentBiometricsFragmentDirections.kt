/*
 * Builds the navigation action from the biometric capture screen to the verify-details screen and
 * packs checkId, requestId, guestToken, sender and documentId into its argument Bundle. Because
 * both the constructor and the action class are private, the companion factory is the only way to
 * get the action, and it returns it typed as plain NavDirections.
 */
package com.torsarel.precheck.steps.work.biometrics

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class DocumentBiometricsFragmentDirections private constructor() {
  private data class ActionBiometricCaptureFragmentToVerifyDetailsFragment(
    val checkId: String,
    val requestId: String,
    val guestToken: String,
    val sender: Int,
    val documentId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_biometricCaptureFragment_to_verifyDetailsFragment

    /**
     * A fresh Bundle is built on every read, and its keys match the ones
     * DocumentBiometricsFragmentArgs uses.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        result.putInt("sender", this.sender)
        result.putString("documentId", this.documentId)
        return result
      }
  }

  companion object {
    fun actionBiometricCaptureFragmentToVerifyDetailsFragment(
      checkId: String,
      requestId: String,
      guestToken: String,
      sender: Int,
      documentId: String,
    ): NavDirections =
        ActionBiometricCaptureFragmentToVerifyDetailsFragment(checkId, requestId, guestToken,
            sender, documentId)
  }
}
