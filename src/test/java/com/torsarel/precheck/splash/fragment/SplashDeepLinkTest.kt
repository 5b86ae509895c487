/*
 * Opens check links for tokens the test server either holds as completed or doesn't know. Each
 * test reads the dialog message and confirms the app is still on the splash destination. The
 * server is started fresh in each test, before the link launches.
 */
package com.torsarel.precheck.splash.fragment

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torsarel.precheck.AppScreens
import com.torsarel.precheck.R
import com.torsarel.precheck.testing.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import replacement.server.CandidateRequest

/**
 * A check link whose request is no longer REQUESTED shows "already completed", and one whose token
 * the server doesn't know shows the token error; neither leaves the splash.
 */
@RunWith(AndroidJUnit4::class)
class SplashDeepLinkTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val screens = AppScreens(compose)

    @Test
    fun completedRequestShowsAlreadyCompleted() {
        // Only status differs from a usable request; the test expects any status other than
        // REQUESTED to give the completed message.
        TestServer.start().addRequest(CandidateRequest(guestToken = "DONE1234", candidateName = "Ana Lopez", status = "COMPLETED"))

        screens.launchLink("DONE1234")

        assertEquals(screens.app.getString(R.string.already_completed), screens.dialogMessage())
        assertEquals(R.id.splashFragment, screens.navController().currentDestination?.id)
    }

    @Test
    fun unknownTokenShowsTheTokenError() {
        TestServer.start()

        screens.launchLink("NOPE1234")

        val message = screens.dialogMessage()
        // The message starts with the HTTP status 401 and includes the app's token error text; it
        // is also the failure message if the check fails.
        assertTrue(message, message.startsWith("401") && message.contains(screens.app.getString(R.string.token_invalid_error)))
        assertEquals(R.id.splashFragment, screens.navController().currentDestination?.id)
    }
}
