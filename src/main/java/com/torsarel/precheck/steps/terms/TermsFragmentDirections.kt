/*
 * Builds the navigation step from the terms screen to the success screen. The companion factory
 * wraps the guest token in a private data class typed as NavDirections. Each read of its arguments
 * makes a new Bundle with the token under "guestToken".
 */
package com.torsarel.precheck.steps.terms

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class TermsFragmentDirections private constructor() {
  /**
   * Carries only the guest token, which the success screen needs to cancel the check's
   * notifications.
   */
  private data class ActionTermsFragmentToSuccessFragment(
    val guestToken: String
  ) : NavDirections {
    /**
     * The nav graph action that this step follows.
     */
    override val actionId: Int = R.id.action_termsFragment_to_successFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  companion object {
    fun actionTermsFragmentToSuccessFragment(guestToken: String): NavDirections =
        ActionTermsFragmentToSuccessFragment(guestToken)
  }
}
