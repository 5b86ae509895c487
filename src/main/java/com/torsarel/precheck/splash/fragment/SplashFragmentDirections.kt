/*
 * Builds the navigation directions that leave the splash screen: one action to onboarding with no
 * arguments, and one into the precheck graph that carries a request id and guest token. Callers
 * reach both only through the companion factories, since the constructor and argument type are
 * private.
 */
package com.torsarel.precheck.splash.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class SplashFragmentDirections private constructor() {
  private data class ActionSplashFragmentToPrecheckNav(
    val requestId: String,
    val guestToken: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_splashFragment_to_precheck_nav

    /**
     * A fresh Bundle is built on every read, holding both strings under the keys "requestId" and
     * "guestToken".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  companion object {
    fun actionSplashFragmentToOnboardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_onboardingFragment)

    fun actionSplashFragmentToPrecheckNav(requestId: String, guestToken: String): NavDirections =
        ActionSplashFragmentToPrecheckNav(requestId, guestToken)
  }
}
