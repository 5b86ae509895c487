/*
 * Runs the app from the launcher, clicks Next three times through onboarding, and types into the
 * landing screen's only text field. A valid code is typed in lower case, then followed through the
 * splash to the intro, whose guestToken argument must be the upper-case token. A malformed code
 * must show the invalid-code text and stay on the landing destination.
 */
package com.torsarel.precheck.landing

import android.widget.Button
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torsarel.precheck.AppScreens
import com.torsarel.precheck.R
import com.torsarel.precheck.testing.TestServer
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The code typed on the landing screen becomes the check link that the splash opens; a code that
 * isn't 8 letters or digits shows its error and stays.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class LandingTest {

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val screens = AppScreens(compose)

    private fun openLanding() {
        screens.launchFromLauncher()
        screens.waitForDestination(R.id.onboardingFragment)
        val next = screens.activity.requireViewById<Button>(R.id.next_button)
        // Three clicks on Next take onboarding to the landing destination.
        repeat(3) { next.performClick() }
        screens.waitForDestination(R.id.landingFragment)
        // The landing text field is a Compose node, so this waits for it as well as for the
        // destination.
        screens.waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun typedCodeGoesThroughTheSplashToTheCheck() {
        openLanding()
        // The server is needed only once the code is submitted.
        TestServer.start()

        // The code is typed in lower case but arrives at the intro upper-cased.
        compose.onNode(hasSetTextAction()).performTextInput(TestServer.GUEST_TOKEN.lowercase())
        screens.click(screens.app.getString(R.string.submit_code).uppercase())

        screens.waitForDestination(R.id.splashFragment)
        screens.waitForDestination(R.id.introFragment)
        assertEquals(TestServer.GUEST_TOKEN,
            screens.navController().currentBackStackEntry?.arguments?.getString("guestToken"))
    }

    @Test
    fun badCodeShowsItsErrorAndStays() {
        openLanding()

        // Five characters with a hyphen fail both the length and the letters-or-digits rule.
        compose.onNode(hasSetTextAction()).performTextInput("ab-12")
        screens.click(screens.app.getString(R.string.submit_code).uppercase())

        screens.waitFor(screens.app.getString(R.string.invalid_code))
        assertEquals(R.id.landingFragment, screens.navController().currentDestination?.id)
    }
}
