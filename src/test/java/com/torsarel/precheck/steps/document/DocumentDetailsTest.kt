/*
 * Drives the document details form of the real navigation graph through DocumentScreens, which
 * makes the check and document, opens the screen and runs view code on the UI thread with
 * onScreen. Both tests fill the passport through fillPassportAndGoOn: it types the number, lets
 * the caller pick the nationality, sets both dates through the material date picker and presses
 * the floating button. Every pick goes through refreshedAfter, which waits for the view model to
 * publish a new field list and the recycler to show it again, so later lookups by hint find the
 * fresh views. The first test then reads the stored document from DocumentService; the second
 * opens the screen again and checks the expiry field's text.
 */
package com.torsarel.precheck.steps.document

import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import com.torsarel.precheck.MainActivity
import com.torsarel.precheck.R
import com.torsarel.precheck.common.utilities.toLocalDate
import com.torsarel.precheck.documents.services.DocumentService
import com.torsarel.precheck.steps.document.fragments.DocumentDetailsFragment
import com.torsarel.precheck.steps.document.fragments.DocumentDetailsFragmentArgs
import com.torsarel.precheck.testing.TestServer
import com.torsarel.rtw.model.nationlities.NationalityDescriptor
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The generic document details screen (documentDetailsFragment) with the library's passport
 * fields: the values entered are stored on the document, and a valid passport goes on to the
 * chip read (biometric capture).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentDetailsTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * formArgs on this object is set only once open runs, so screens.formArgs must not be read
     * before fillPassportAndGoOn.
     */
    private val screens = DocumentScreens(compose)

    @Test
    fun filledPassportIsStoredAndStartsTheChipRead() {
        val expiry = fillPassportAndGoOn {
            refreshedAfter {
                val dropdown = field("Select nationality")!!.editText as AutoCompleteTextView
                // Takes the adapter position whose descriptor's displayName is "British Citizen";
                // first throws if no entry has it, which fails the test.
                val british = (0 until dropdown.adapter.count)
                    .first { (dropdown.adapter.getItem(it) as NationalityDescriptor).displayName == "British Citizen" }
                // Calls the dropdown's click listener directly, with that position as both
                // position and id, in place of a tap on the suggestion; the stored nationality is
                // then expected to be "GBR".
                dropdown.onItemClickListener.onItemClick(null, dropdown, british, british.toLong())
            }
        }

        // The id comes from the formArgs that open set, so this reads the same document the form
        // wrote to.
        val stored = runBlocking { DocumentService.instance.fetchDocument(screens.formArgs.documentId) }
        assertEquals("123456789", stored.documentNumber)
        assertEquals("GBR", stored.nationality)
        // Compared as a LocalDate through toLocalDate, so only the day has to match.
        assertEquals(expiry, stored.expiryDate!!.toLocalDate())
    }

    @Test
    fun typedNationalityIsPickedAndTheExpiryDateIsShownAgainWhenReopened() {
        val expiry = fillPassportAndGoOn {
            // The dropdown is looked up once and kept, so the typing, the wait and the pick below
            // all act on the same view.
            val dropdown = screens.onScreen { field("Select nationality")!!.editText as AutoCompleteTextView }
            screens.onScreen { dropdown.setText("British Citizen") }
            // The typed name filters the suggestions; waiting for exactly one left makes position
            // 0 below that entry.
            compose.waitUntil(screens.timeout) { screens.onScreen { dropdown.adapter.count == 1 } }
            // The first, and only, suggestion left by the typed text.
            refreshedAfter { dropdown.onItemClickListener.onItemClick(null, dropdown, 0, 0L) }
        }

        // Opens the details destination again with the same formArgs, so the field checked below
        // belongs to the same document.
        screens.onScreen {
            screens.navController().navigate(
                R.id.documentDetailsFragment,
                DocumentDetailsFragmentArgs(screens.formArgs, "request-1", TestServer.GUEST_TOKEN).toBundle()
            )
        }
        screens.waitForDestination(R.id.documentDetailsFragment)
        // The expected text uses the MEDIUM date style of the default locale.
        val shown = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(expiry)
        compose.waitUntil(screens.timeout) {
            screens.onScreen { field("Enter Expiry Date")?.editText?.text?.toString() == shown }
        }
    }

    /**
     * Opens the details screen, fills in passport 123456789 with the nationality that
     * [pickNationality] picks, both dates, and sends it on to the chip read; gives the expiry date.
     */
    private fun fillPassportAndGoOn(pickNationality: () -> Unit): LocalDate {
        // The builder receives the formArgs that open has just made, so the screen's arguments
        // point at the new check and document.
        screens.open(R.id.documentDetailsFragment) {
            DocumentDetailsFragmentArgs(it, "request-1", TestServer.GUEST_TOKEN).toBundle()
        }
        // field returns null until the recycler exists and holds the passport number row.
        compose.waitUntil(screens.timeout) { screens.onScreen { field("Enter passport number") != null } }

        screens.onScreen { field("Enter passport number")!!.editText!!.setText("123456789") }
        pickNationality()
        pickDate("Date of birth on document", LocalDate.of(1990, 5, 1))
        // Set relative to today, so the expiry is always in the future.
        val expiry = LocalDate.now().plusYears(5)
        pickDate("Enter Expiry Date", expiry)

        // With valid values the floating button moves on to biometricCaptureFragment, which is
        // awaited next.
        screens.onScreen { it.findViewById<View>(R.id.fab)!!.performClick() }
        screens.waitForDestination(R.id.biometricCaptureFragment)
        return expiry
    }

    /**
     * Casts the nav host's primary navigation fragment; call it only while the details screen is
     * current, or the cast throws.
     */
    private fun fragment(): DocumentDetailsFragment =
        (compose.activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as DocumentDetailsFragment

    /** The shown field whose hint is [hint]. */
    private fun field(hint: String): TextInputLayout? {
        // Returns null rather than throwing while the recycler is missing, so callers can poll it
        // inside waitUntil.
        val recycler = compose.activity.findViewById<RecyclerView>(R.id.field_recycler_view) ?: return null
        // Only the attached children of the recycler are searched, so a row scrolled out of view
        // is not found.
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .filterIsInstance<TextInputLayout>()
            .firstOrNull { it.hint == hint }
    }

    /**
     * Runs [pick] on the screen, then waits until the form has worked its fields out again and
     * shows them.
     */
    private fun refreshedAfter(pick: () -> Unit) {
        // Kept as a reference: the wait compares with !==, so any newly published list counts,
        // even one equal in content.
        val before = screens.onScreen { fragment().viewModel.fields.value }
        screens.onScreen { pick() }
        compose.waitUntil(screens.timeout) {
            screens.onScreen {
                val fields = fragment().viewModel.fields.value
                // All three must hold: a new list, the passport row present again, and the
                // recycler bound to the fragment's documentFieldsAdapter, so views read afterwards
                // belong to the refreshed form.
                fields !== before && field("Enter passport number") != null &&
                    compose.activity.findViewById<RecyclerView>(R.id.field_recycler_view)?.adapter ===
                    fragment().documentFieldsAdapter
            }
        }
    }

    /** Opens the field's date picker, types [date] in its text input and confirms it. */
    private fun pickDate(hint: String, date: LocalDate) {
        screens.onScreen { field(hint)!!.editText!!.performClick() }
        // Polls until the dialog fragment tagged DATE_PICKER exists and its dialog is showing.
        compose.waitUntil(screens.timeout) { screens.onScreen { datePicker()?.dialog?.isShowing == true } }
        screens.onScreen {
            // The header toggle switches the material picker from the calendar to its text input,
            // which holds the date field looked up below.
            datePicker()!!.requireDialog()
                .findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)!!.performClick()
        }
        compose.waitUntil(screens.timeout) { screens.onScreen { dateInput() != null } }
        screens.onScreen {
            // Written month first, zero padded: month 5 and day 1 give "05/01" followed by the
            // four-digit year.
            dateInput()!!.editText!!.setText("%02d/%02d/%04d".format(date.monthValue, date.dayOfMonth, date.year))
        }
        // The confirm button stays disabled until the typed text is accepted as a date, so the
        // click waits for that.
        compose.waitUntil(screens.timeout) { screens.onScreen { confirmButton().isEnabled } }
        // Wrapped in refreshedAfter because confirming the date publishes a new field list.
        refreshedAfter { confirmButton().performClick() }
    }

    /**
     * The nullable cast gives null while no fragment has that tag.
     */
    private fun datePicker(): DialogFragment? =
        compose.activity.supportFragmentManager.findFragmentByTag("DATE_PICKER") as DialogFragment?

    private fun dateInput(): TextInputLayout? =
        datePicker()?.dialog?.findViewById<ViewGroup>(com.google.android.material.R.id.mtrl_picker_text_input_date)
            as TextInputLayout?

    private fun confirmButton(): View =
        datePicker()!!.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!
}
