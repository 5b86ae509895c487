package com.torsarel.precheck.steps

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.torsarel.precheck.MainActivity
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.checks.services.TransientCheckData
import com.torsarel.precheck.testing.TestServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * The first steps of the check as the tests drive them: the check link opens the intro, whose next
 * makes the local check from the request and shows the name step; the real NavController then goes
 * on to the step under test with the check's ids.
 */
class StepScreens(private val compose: ComposeTestRule) : ExternalResource() {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    val timeout = 120_000L
    lateinit var activity: MainActivity
    private var scenario: ActivityScenario<MainActivity>? = null
    lateinit var checkId: String

    /** Opens the link, goes through the intro, lets [prepare] change the check, then shows [destination]. */
    fun open(destination: Int, prepare: suspend (checkId: String) -> Unit = {}) {
        openLink()
        click(app.getString(R.string.next).uppercase())
        waitForDestination(R.id.nameCaptureStepFragment)
        checkId = navController().currentBackStackEntry!!.arguments!!.getString("checkId")!!
        runBlocking { prepare(checkId) }
        if (destination != R.id.nameCaptureStepFragment) {
            compose.runOnUiThread {
                navController().navigate(destination, Bundle().apply {
                    putString("checkId", checkId)
                    putString("requestId", TestServer.requestId)
                    putString("guestToken", TestServer.GUEST_TOKEN)
                })
            }
            waitForDestination(destination)
        }
    }

    /** Starts the server and opens the check link in MainActivity; returns once the intro shows the request. */
    fun openLink() {
        TestServer.start()
        TransientCheckData.apply { forename = null; surname = null; phoneCountryCode = null; contactNumber = null; email = null; dob = null }
        val link = Uri.parse("https://checks.example/complete_a_check?id=${TestServer.GUEST_TOKEN}")
        scenario = ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_VIEW, link).setClass(app, MainActivity::class.java))
            .onActivity { activity = it }
        waitForDestination(R.id.introFragment)
        // Next makes the check from the request, so a user waits for the request to show first.
        waitFor(app.getString(R.string.intro_fragment_welcome_text, TestServer.request.requesterName))
    }

    /** Closes the app after each test, so its view models' work stops before the next test's data. */
    override fun after() {
        scenario?.close()
    }

    fun navController(): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    /**
     * Waits with the main looper running: work posted to it from other threads (LiveData, navigation
     * after a request) and the frames that data binding waits for.
     */
    fun waitUntil(condition: () -> Boolean) = compose.waitUntil(timeout) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        condition()
    }

    fun waitForDestination(destination: Int) = waitUntil { navController().currentDestination?.id == destination }

    fun waitFor(text: String) = waitUntil { compose.onAllNodes(hasText(text)).fetchSemanticsNodes(false).isNotEmpty() }

    fun click(text: String) {
        waitUntil { compose.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes(false).isNotEmpty() }
        compose.onNodeWithText(text).performClick()
    }

    fun check(): PrecheckEntity = runBlocking { PrecheckService.instance.fetchCheck(checkId) }
}
