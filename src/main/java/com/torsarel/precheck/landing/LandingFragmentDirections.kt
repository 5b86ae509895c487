/*
 * Supplies the navigation action from the landing screen to the splash fragment, wrapped as
 * argument-free NavDirections.
 */
package com.torsarel.precheck.landing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class LandingFragmentDirections private constructor() {
    companion object {
        fun actionLandingToSplashFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_landing_to_splash_fragment)
    }
}
