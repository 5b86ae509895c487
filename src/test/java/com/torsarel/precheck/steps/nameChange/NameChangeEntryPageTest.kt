/*
 * Opens the name change question through StepScreens, presses yes or no, waits for the contact
 * details step and reads the requested categories from the check. Yes must leave exactly one
 * NAMECHANGE entry marked mandatory. For no, the category is added first through PrecheckService,
 * so the test shows the answer removes an existing entry.
 */
package com.torsarel.precheck.steps.nameChange

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.documents.entities.DocumentCategoryEnum
import com.torsarel.precheck.steps.StepScreens
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The name change question: yes adds the mandatory proof of name change category to the check, no
 * removes it; both go on to the contact details step.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NameChangeEntryPageTest {

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @get:Rule
    val steps = StepScreens(compose)

    @Test
    fun yesAddsTheNameChangeCategoryAndContactDetailsShow() {
        steps.open(R.id.nameChangeEntryPageStepFragment)

        steps.click(steps.app.getString(R.string.yes).uppercase())

        steps.waitForDestination(R.id.contactDetailsStepFragment)
        // single fails when the category is missing or present more than once.
        val requested = steps.check().requestedDocumentCategories
            .single { it.documentCategoryId == DocumentCategoryEnum.NAMECHANGE.documentCategory }
        assertEquals(true, requested.mandatory)
    }

    @Test
    fun noRemovesTheNameChangeCategory() {
        steps.open(R.id.nameChangeEntryPageStepFragment)
        // Added after the screen is open, with the check id StepScreens made, so no has an entry
        // to remove.
        runBlocking { PrecheckService.instance.addCategoryToCheck(steps.checkId, DocumentCategoryEnum.NAMECHANGE, true) }

        steps.click(steps.app.getString(R.string.no).uppercase())

        steps.waitForDestination(R.id.contactDetailsStepFragment)
        // none requires every NAMECHANGE entry to be gone.
        assertTrue(steps.check().requestedDocumentCategories.none { it.documentCategoryId == DocumentCategoryEnum.NAMECHANGE.documentCategory })
    }
}
