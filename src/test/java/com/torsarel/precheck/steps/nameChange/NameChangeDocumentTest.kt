package com.torsarel.precheck.steps.nameChange

import android.Manifest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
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
import org.robolectric.annotation.GraphicsMode

/**
 * The proof of name change card of the right-to-work overview leads through the document type
 * selection and a photo from the camera screen; the document and its image are stored, added to
 * the check, and the overview shows again.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NameChangeDocumentTest {

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val steps = StepScreens(compose)

    @Test
    fun selectedTypeAndPhotoAreStoredOnTheCheck() {
        shadowOf(steps.app).grantPermissions(Manifest.permission.CAMERA)
        steps.open(R.id.rightToWorkStepFragment) { checkId ->
            PrecheckService.instance.removeRequestedCategoryFromCheck(checkId, DocumentCategoryEnum.RIGHT_TO_WORK)
            PrecheckService.instance.addCategoryToCheck(checkId, DocumentCategoryEnum.NAMECHANGE, true)
        }

        steps.click(steps.app.getString(R.string.add).uppercase())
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
