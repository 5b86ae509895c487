/*
 * Builds the navigation request from the document-details screen to biometric capture. The
 * companion factory packs five values into a private NavDirections whose action id selects the
 * route and whose arguments Bundle carries the values under fixed keys, so callers only handle the
 * NavDirections interface.
 */
package com.torsarel.precheck.steps.document.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

/**
 * The private constructor leaves only the companion factory usable.
 */
class DocumentDetailsFragmentDirections private constructor() {
  private data class ActionDocumentDetailsFragmentToBiometricCapture(
    val sender: Int,
    val documentId: String,
    val checkId: String,
    val requestId: String,
    val guestToken: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_documentDetailsFragment_to_BiometricCapture

    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putInt("sender", this.sender)
          result.putString("documentId", this.documentId)
          result.putString("checkId", this.checkId)
          result.putString("requestId", this.requestId)
          result.putString("guestToken", this.guestToken)
          return result
        }
  }

  companion object {
    fun actionDocumentDetailsFragmentToBiometricCapture(
      sender: Int,
      documentId: String,
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionDocumentDetailsFragmentToBiometricCapture(sender, documentId, checkId,
        requestId, guestToken)
  }
}
