package com.torsarel.precheck.steps.nameChange

import android.Manifest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.documents.entities.DocumentCategoryEnum
import com.torsarel.precheck.steps.StepScreens
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The proof of name change card of the right-to-work overview leads through the document type
 * selection and a photo from the camera screen; the document and its image are stored, added to
 * the check, and the overview shows again.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h800dp")
class NameChangeDocumentTest {

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @get:Rule
    val steps = StepScreens(compose)

    @Test
    fun selectedTypeAndPhotoAreStoredOnTheCheck() {
        shadowOf(steps.app).grantPermissions(Manifest.permission.CAMERA)
        // The name change question's yes adds the category to the check made from the request.
        steps.open(R.id.rightToWorkStepFragment) { checkId ->
            PrecheckService.instance.addCategoryToCheck(checkId, DocumentCategoryEnum.NAMECHANGE, true)
        }

        // Its card comes after the right-to-work card, on a phone's height (the page does not scroll).
        val add = hasText(steps.app.getString(R.string.add).uppercase()) and isEnabled()
        steps.waitUntil { compose.onAllNodes(add).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(add)[1].performClick()
        steps.waitForDestination(R.id.nameChangeSelectionFragment)
        steps.click(steps.app.getString(R.string.misc_document_select_button))
        steps.click(steps.app.getString(R.string.doctype_deed_poll))
        steps.click(steps.app.getString(R.string.next).uppercase())

        steps.waitForDestination(R.id.nameChangeCaptureStepFragment)
        steps.click(steps.app.getString(R.string.take_photo))
        steps.waitForDestination(R.id.cameraCaptureFragment)
        steps.click(steps.app.getString(R.string.capture).uppercase())
        steps.click(steps.app.getString(R.string.use).uppercase())
        steps.waitForDestination(R.id.nameChangeCaptureStepFragment)
        steps.waitFor(steps.app.getString(R.string.retake_photo))
        steps.click(steps.app.getString(R.string.next).uppercase())

        steps.waitForDestination(R.id.rightToWorkStepFragment)
        val document = steps.check().documents.single()
        assertEquals(DocumentCategoryEnum.NAMECHANGE.documentCategory, document.documentCategory)
        assertEquals(NameChangeDocumentType.DEED_POLL.name, document.documentType)
        assertEquals(1, document.images.size)
    }
}
