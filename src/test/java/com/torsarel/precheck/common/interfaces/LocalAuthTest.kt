/*
 * Pushes a view-based step and a Compose step through a save after the clock moves two hours past
 * the last authentication. Each test checks that the prompt appears over the same step, and that
 * passing it completes the save and moves to the next destination. The Compose rule runs on a
 * StandardTestDispatcher and is handed to StepScreens, which opens the check link, navigates and
 * waits with the main looper idling. onSecureDevice must run before the step opens, and
 * authenticateAtThePrompt runs after the click that triggers the save.
 */
package com.torsarel.precheck.common.interfaces

import android.app.KeyguardManager
import android.hardware.biometrics.BiometricManager
import android.os.SystemClock
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torsarel.precheck.R
import com.torsarel.precheck.steps.StepScreens
import java.time.Duration
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowSystemClock

/**
 * On a device with a lock screen, the check's key needs the user's authentication within the hour:
 * past that, saving a step throws AuthException, the step (view-based or Compose) shows the system
 * prompt, and the user's authentication there retries the save.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocalAuthTest {

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @get:Rule
    val steps = StepScreens(compose)

    @Test
    fun viewStepAsksForAuthenticationAndSuccessRetriesTheSave() {
        // Set before the step opens, so the whole flow runs as it would on a secure device.
        onSecureDevice()
        steps.open(R.id.contactDetailsStepFragment)
        val prompt = steps.app.getString(R.string.contact_details_instruction).format(steps.app.getString(R.string.confirm))
        // The instruction text and an enabled Next button together show that the form has been
        // filled from the check.
        steps.waitUntil {
            steps.activity.findViewById<TextView>(R.id.description_text_view)?.text?.toString() == prompt &&
                steps.activity.findViewById<Button>(R.id.next_button)?.isEnabled == true
        }

        // Two hours is past the one-hour window, so the next save needs authentication again.
        ShadowSystemClock.advanceBy(Duration.ofHours(2))
        // EditText changes must happen on the UI thread; the click below then reads these values.
        compose.runOnUiThread {
            steps.activity.requireViewById<EditText>(R.id.autocomplete_country_code).setText("+44")
            steps.activity.requireViewById<EditText>(R.id.phone_entry_box).setText("7400 123456")
            steps.activity.requireViewById<EditText>(R.id.email_entry_box).setText("ana@example.org")
        }
        steps.activity.requireViewById<Button>(R.id.next_button).performClick()

        authenticateAtThePrompt(R.id.contactDetailsStepFragment)
        steps.waitForDestination(R.id.dateOfBirthStepFragment)
        // The typed email is found on the stored check, so the retried save wrote the form as it
        // stood.
        assertEquals("ana@example.org", steps.check().email)
    }

    @Test
    fun composeStepAsksForAuthenticationAndSuccessRetriesTheSave() {
        onSecureDevice()
        steps.open(R.id.nameCaptureStepFragment)
        // Waiting for the name shows the form has loaded before the clock moves.
        steps.waitFor("Ana Maria")

        ShadowSystemClock.advanceBy(Duration.ofHours(2))
        compose.onNodeWithText(steps.app.getString(R.string.name_capture_forename_prompt)).performTextReplacement("Ana-María")
        // The label is matched in upper case, the form in which the button shows it.
        steps.click(steps.app.getString(R.string.next).uppercase())

        authenticateAtThePrompt(R.id.nameCaptureStepFragment)
        steps.waitForDestination(R.id.nameChangeEntryPageStepFragment)
        // The accent and hyphen survive the retried save.
        assertEquals("Ana-María", steps.check().forename)
    }

    /** A lock screen is set, so the check's key needs the user's authentication within the hour. */
    private fun onSecureDevice() =
        shadowOf(steps.app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)

    /** Waits for the system prompt, while [step] stays, and authenticates there as the user. */
    private fun authenticateAtThePrompt(step: Int) {
        // The prompt appears only after the failed save has been handled on the main looper, hence
        // the wait.
        steps.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        assertEquals(steps.app.getString(R.string.local_auth_title), ShadowBiometricPrompt.getCurrentPrompt()!!.title)
        // No navigation has happened before authentication, so the failed save left the user on
        // the step.
        assertEquals(step, steps.navController().currentDestination?.id)
        // Records an authentication at the current time, so the retried save finds the key usable.
        // It must come before the success callback below.
        Shadow.extract<ShadowBiometricManager>(steps.app.getSystemService(BiometricManager::class.java))
            .setLastAuthenticationTime(SystemClock.elapsedRealtime())
        // The success callback runs on the UI thread, where the step's prompt handling runs.
        compose.runOnUiThread { ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() }
    }
}
