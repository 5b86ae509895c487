/*
 * Drives MainActivity under Robolectric and the Compose test rule for the app's tests. Launches go
 * through ActivityScenario and store the activity in activity. navController and the text lookups
 * read it, so a launch must come first. Every wait goes through waitUntil, which both advances the
 * main looper and sleeps in real time. Work posted from background threads therefore gets a chance
 * to land before the condition is checked again.
 */
package com.torsarel.precheck

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * MainActivity started as Android starts it (the launcher's intent or a check link), and waits on
 * what its screens show.
 */
class AppScreens(private val compose: ComposeTestRule) {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Two minutes in milliseconds, shared by every wait. waitUntil throws AssertionError once this
     * much time has passed.
     */
    val timeout = 120_000L
    /**
     * Set by launch, and also by RunApp's lifecycle callback. Reading it before any launch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: MainActivity

    fun launchFromLauncher() = launch(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
    )

    fun launchLink(code: String) = launch(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://checks.example/complete_a_check?id=$code"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setClass(app, MainActivity::class.java)
    )

    private fun launch(intent: Intent) {
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        // onActivity runs with the activity that the scenario holds, so activity refers to it once
        // launch returns.
        scenario.onActivity { activity = it }
    }

    fun navController(): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    /**
     * Runs the main looper (its posted and delayed work, such as LiveData values and the splash's
     * navigation) while the app's background work runs, until [condition] holds.
     */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeout
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("Not reached in $timeout ms")
            // idleFor moves the paused looper's clock on by one 16 ms frame, so delayed messages
            // run. The real sleep then lets background threads make progress in wall time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        }
    }

    fun waitForDestination(destination: Int) =
        waitUntil { navController().currentDestination?.id == destination }

    fun waitFor(text: String) =
        waitUntil { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    fun click(text: String) {
        // Waits for an enabled node whose text matches, ignoring case. A click is therefore never
        // sent to a button that is disabled or not yet composed.
        waitUntil { compose.onAllNodes(hasText(text, ignoreCase = true) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text, ignoreCase = true).performClick()
    }

    /** Waits for a dialog to show and gives its message. */
    fun dialogMessage(): String {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Fetched again after the wait, which has made sure it is non-null and showing.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // Reads the platform's android.R.id.message view. This works for dialogs that show their
        // message there, such as AlertDialog.
        return dialog.requireViewById<TextView>(android.R.id.message).text.toString()
    }
}
