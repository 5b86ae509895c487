/*
 * Opens the name step through StepScreens, waits until the request's forename is shown, then
 * replaces or clears the text fields found by their prompt labels and presses next. The first test
 * reads the check after the move to the name change question and expects the typed names
 * unchanged, with a hyphen, an accented letter and a typographic apostrophe. The second expects
 * the required error, the same destination and the stored forename unchanged.
 */
package com.torsarel.precheck.steps.name

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextReplacement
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
 * The name step, filled from the request, stores the forename and surname typed over it on the
 * check and goes to the name change question; an empty forename shows its error and stays.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NameCaptureTest {

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @get:Rule
    val steps = StepScreens(compose)

    @Test
    fun typedNameIsStoredAndNameChangeQuestionShows() {
        steps.open(R.id.nameCaptureStepFragment)
        // Waiting for the prefilled forename makes sure the fields are loaded before they are
        // typed over.
        steps.waitFor("Ana Maria")

        // performTextReplacement replaces the whole prefilled value rather than adding to it.
        compose.onNodeWithText(steps.app.getString(R.string.name_capture_forename_prompt)).performTextReplacement("Ana-María")
        compose.onNodeWithText(steps.app.getString(R.string.name_capture_surname_prompt)).performTextReplacement("O’Brien Lopez")
        // The button is found by its label uppercased, as it is shown.
        steps.click(steps.app.getString(R.string.next).uppercase())

        steps.waitForDestination(R.id.nameChangeEntryPageStepFragment)
        val check = steps.check()
        assertEquals("Ana-María", check.forename)
        assertEquals("O’Brien Lopez", check.surname)
    }

    @Test
    fun emptyForenameShowsItsErrorAndStays() {
        steps.open(R.id.nameCaptureStepFragment)
        steps.waitFor("Ana Maria")

        compose.onNodeWithText(steps.app.getString(R.string.name_capture_forename_prompt)).performTextClearance()
        steps.click(steps.app.getString(R.string.next).uppercase())

        steps.waitFor(steps.app.getString(R.string.name_capture_forename_required_error))
        assertEquals(R.id.nameCaptureStepFragment, steps.navController().currentDestination?.id)
        // The request's forename is still stored, so the rejected entry was not saved.
        assertEquals("Ana Maria", steps.check().forename)
    }
}
