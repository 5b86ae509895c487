package com.torsarel.precheck.steps.contact

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torsarel.precheck.R
import com.torsarel.precheck.steps.StepScreens
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The contact details step, filled from the request, stores the country code and phone number
 * (checked with libphonenumber) and the email typed over it on the check and goes to the date of
 * birth; a number that is not valid for the country shows its error and stays.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactDetailsStepTest {

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @get:Rule
    val steps = StepScreens(compose)

    @Test
    fun validPhoneAndEmailAreStoredAndDateOfBirthShows() {
        openForm()

        type(R.id.autocomplete_country_code, "+44")
        type(R.id.phone_entry_box, "7400 123456")
        type(R.id.email_entry_box, "ana.lopez@example.com")
        steps.activity.requireViewById<Button>(R.id.next_button).performClick()

        steps.waitForDestination(R.id.dateOfBirthStepFragment)
        val check = steps.check()
        assertEquals("+447400123456", check.contactNumber)
        assertEquals("ana.lopez@example.com", check.email)
    }

    @Test
    fun numberNotValidForTheCountryShowsItsErrorAndStays() {
        openForm()

        type(R.id.autocomplete_country_code, "+44")
        type(R.id.phone_entry_box, "12345")
        steps.activity.requireViewById<Button>(R.id.next_button).performClick()

        val error = steps.app.getString(R.string.contact_number_invalid_error)
        steps.waitUntil { steps.activity.requireViewById<EditText>(R.id.phone_entry_box).error?.toString() == error }
        assertEquals(R.id.contactDetailsStepFragment, steps.navController().currentDestination?.id)
        assertEquals("+447700900123", steps.check().contactNumber)
    }

    /** Opens the step and waits until the view model has filled the form from the check. */
    private fun openForm() {
        steps.open(R.id.contactDetailsStepFragment)
        val prompt = steps.app.getString(R.string.contact_details_instruction).format(steps.app.getString(R.string.confirm))
        steps.waitUntil {
            steps.activity.findViewById<TextView>(R.id.description_text_view)?.text?.toString() == prompt &&
                steps.activity.findViewById<Button>(R.id.next_button)?.isEnabled == true
        }
    }

    private fun type(id: Int, text: String) {
        compose.runOnUiThread { steps.activity.requireViewById<EditText>(id).setText(text) }
    }

}
