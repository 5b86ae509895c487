package com.torsarel.precheck.steps.name

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torsarel.precheck.MainActivity
import com.torsarel.precheck.R
import com.torsarel.precheck.steps.StepScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The name step stores the typed forename and surname on the check and goes to the name change
 * question; an empty forename shows its error and stays.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NameCaptureTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val steps = StepScreens(compose)

    @Test
    fun typedNameIsStoredAndNameChangeQuestionShows() {
        steps.open(R.id.nameCaptureStepFragment)
        steps.waitFor(steps.app.getString(R.string.name_capture_forename_prompt))

        compose.onNodeWithText(steps.app.getString(R.string.name_capture_forename_prompt)).performTextInput("Ana Maria")
        compose.onNodeWithText(steps.app.getString(R.string.name_capture_surname_prompt)).performTextInput("O’Brien-Lopez")
        steps.click(steps.app.getString(R.string.next).uppercase())

        steps.waitForDestination(R.id.nameChangeEntryPageStepFragment)
        val check = steps.check()
        assertEquals("Ana Maria", check.forename)
        assertEquals("O’Brien-Lopez", check.surname)
    }

    @Test
    fun emptyForenameShowsItsErrorAndStays() {
        steps.open(R.id.nameCaptureStepFragment)
        steps.waitFor(steps.app.getString(R.string.name_capture_surname_prompt))

        compose.onNodeWithText(steps.app.getString(R.string.name_capture_surname_prompt)).performTextInput("Lopez")
        steps.click(steps.app.getString(R.string.next).uppercase())

        steps.waitFor(steps.app.getString(R.string.name_capture_forename_required_error))
        assertEquals(R.id.nameCaptureStepFragment, steps.navController().currentDestination?.id)
        assertNull(steps.check().surname)
    }
}
