/*
 * Builds the NavDirections for the onboarding screen's navigation actions. Each direction carries
 * only an action id, with no arguments, and the private constructor leaves the companion functions
 * as the only way to get one.
 */
package com.torsarel.precheck.onboarding.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class OnboardingFragmentDirections private constructor() {
  companion object {
    fun actionOnboardingFragmentToLandingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingFragment_to_landingFragment)

    fun actionOnboardingFragmentToSplashFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingFragment_to_splashFragment)
  }
}
