/*
 * Clicks the right-to-work paths through their real screens, each test starting from openOverview:
 * camera permission granted, the step opened, add pressed and the passport question shown. A chain
 * of yes or no answers then picks the path: British passport, Irish passport card, share code with
 * term dates, or a chosen misc document. The private helpers wrap StepScreens and compose finders,
 * and each waits for its node or destination before acting, since screens load after navigation.
 * Results are checked through steps.check() or DocumentService against what was typed.
 */
package com.torsarel.precheck.steps.work

import android.Manifest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torsarel.precheck.R
import com.torsarel.precheck.common.utilities.toLocalDate
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.documents.services.DocumentService
import com.torsarel.precheck.steps.StepScreens
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The right-to-work paths from the overview (rightToWorkStepFragment) of the check made from the
 * server's request, which asks for a mandatory IDVT document: each path is clicked through its real
 * screens, stores its documents on the check and comes back to the overview, which then shows the
 * category as added and next, which opens the review.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RightToWorkPathsTest {

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @get:Rule
    val steps = StepScreens(compose)

    private val app get() = steps.app

    /**
     * Matches the day/month/year order the date fields take, as in 01/01/2020.
     */
    private val date = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    @Before
    fun openOverview() {
        // Granted up front so the camera screen opens without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        steps.open(R.id.rightToWorkStepFragment)
        // The required title, formatted with the IDVT name, shows only while no document has been
        // added.
        waitFor(app.getString(R.string.doc_type_required_title, app.getString(R.string.idvt_title)))
        click(app.getString(R.string.add).uppercase())
        at(R.id.passportQuestionFragment)
    }

    @Test
    fun expiredBritishPassportIsStoredAsExpiredPassport() {
        answer(R.string.yes, R.id.passportCaptureFragment)
        takePhotoAndGoOn()

        at(R.id.nationalitySelectionFragment)
        // "Brit" narrows the searchable list so the British option appears to be picked.
        choose("Brit", app.getString(R.string.british))
        click(next())

        // A GBR passport number has at most one letter.
        at(R.id.documentNumberCaptureFragment)
        // Two leading letters are rejected for a GBR passport, and the error text names the
        // passport type; the all-digit number then passes.
        type("AB1234567")
        click(next())
        waitFor(app.getString(R.string.document_number_invalid_error, app.getString(R.string.doctype_passport)))
        type("123456789")
        click(next())

        at(R.id.expiryDateCaptureFragment)
        // A past expiry brings up the expired passport notice, and Continue moves on with the
        // document.
        type("01/01/2020")
        click(next())
        waitFor(app.getString(R.string.expired_passport_detected))
        click(app.getString(R.string.Continue))

        // The misc document screen offers only the locked type.
        at(R.id.miscDocumentSelectionFragment)
        // While no type is chosen, the dropdown shows the error text as its label, so that text is
        // what opens it.
        open(app.getString(R.string.no_type_selected_error))
        click(app.getString(R.string.doctype_expired_passport))
        click(app.getString(R.string.save).uppercase())

        val document = backOnOverviewWithOneDocument(RightToWorkDocumentType.EXPIRED_PASSPORT)
        assertEquals("123456789", document.documentNumber)
        assertEquals("GBR", document.nationality)
        // The stored instant converts back to the same day that was typed.
        assertEquals(LocalDate.of(2020, 1, 1), document.expiryDate!!.toLocalDate())
        assertEquals(1, document.images.size)
    }

    @Test
    fun irishPassportCardIsStoredWithNumberAndExpiry() {
        // No to a passport, yes to an Irish passport card.
        answer(R.string.no, R.id.irishPassportQuestionFragment)
        answer(R.string.yes, R.id.irish_passport_capture)
        takePhotoAndGoOn()

        at(R.id.documentNumberCaptureFragment)
        // The same two-letter number refused on the GBR passport is accepted on this path.
        type("AB1234567")
        click(next())
        at(R.id.expiryDateCaptureFragment)
        // Three years ahead keeps the card unexpired, so no expired notice interrupts the flow.
        val expiry = LocalDate.now().plusYears(3)
        type(expiry.format(date))
        click(next())

        // The chip read comes next; the card is stored by now.
        at(R.id.biometricCaptureFragment)
        // single() fails unless exactly one card of this type was stored before the chip screen.
        val document = runBlocking { DocumentService.getInstance().fetchByType("IRISH_PASSPORT_CARD") }.single()
        assertEquals("IDVT", document.documentCategory)
        assertEquals("AB1234567", document.documentNumber)
        // IRL is stored although no nationality screen came up on this path.
        assertEquals("IRL", document.nationality)
        assertEquals(expiry, document.expiryDate!!.toLocalDate())
        assertEquals(1, document.images.size)
    }

    @Test
    fun shareCodeAndTermDatesAreBothStored() {
        answer(R.string.no, R.id.irishPassportQuestionFragment)
        answer(R.string.no, R.id.shareCodeQuestionFragment)
        answer(R.string.yes, R.id.shareCodeCaptureFragment)
        // The first text field takes the share code; this one is refused, then cleared, because
        // performTextInput appends to what is there.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("A12 345 678")
        // field = 1 targets the second text field, the nationality dropdown; the chosen
        // citizenship is stored as GBR.
        choose("British", "British Citizen", field = 1)
        click(app.getString(R.string.save).uppercase())
        waitFor(app.getString(R.string.share_code_not_valid_error))
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextClearance()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("W12 345 678")
        click(app.getString(R.string.save).uppercase())

        at(R.id.termDatesQuestionFragment)
        answer(R.string.yes, R.id.termDatesCaptureFragment)
        takePhotoAndGoOn()
        at(R.id.termDatesDetailsFragment)
        // An end date a year back is stored as the term dates document's expiry.
        val endDate = LocalDate.now().minusYears(1)
        type(endDate.format(date))
        click(next())

        at(R.id.rightToWorkStepFragment)
        waitFor(app.getString(R.string.doc_type_added_title, app.getString(R.string.idvt_title)))
        // Keyed by type, so getValue throws if either of the two documents is missing.
        val documents = steps.check().documents.associateBy { it.documentType }
        val shareCode = documents.getValue("ONLINE_SHARE_CODE")
        assertEquals("W12345678", shareCode.documentNumber)
        assertEquals("GBR", shareCode.nationality)
        val termDates = documents.getValue("EVIDENCE_OF_TERM_DATES")
        assertEquals("IDVT", termDates.documentCategory)
        assertEquals(endDate, termDates.expiryDate!!.toLocalDate())
        assertEquals(1, termDates.images.size)
    }

    @Test
    fun miscDocumentNeedsATypeAndIsStoredWithItsPhotoThenNextOpensTheReview() {
        answer(R.string.no, R.id.irishPassportQuestionFragment)
        answer(R.string.no, R.id.shareCodeQuestionFragment)
        // No to the share code question goes straight to the misc document choice.
        answer(R.string.no, R.id.miscDocumentSelectionFragment)
        // Next with no type chosen shows the error instead of moving on.
        click(next())
        waitFor(app.getString(R.string.no_type_selected_error))
        open(app.getString(R.string.misc_document_select_button))
        click(app.getString(R.string.doctype_birth_adoption))
        click(next())
        at(R.id.miscDocumentCaptureFragment)
        takePhotoAndGoOn()

        // The birth and adoption option is stored under BIRTH_CERTIFICATE, with GBR though no
        // nationality was chosen.
        val document = backOnOverviewWithOneDocument(RightToWorkDocumentType.BIRTH_CERTIFICATE)
        assertEquals("GBR", document.nationality)
        assertEquals(1, document.images.size)
        // Once a document is added, next on the overview opens the review screen.
        waitFor(app.getString(R.string.document_capture_docs_added_title))
        click(next())
        at(R.id.overviewFragment)
    }

    private fun next() = app.getString(R.string.next).uppercase()

    /** Takes a picture with the camera screen, which hands it back to the step, and presses next. */
    private fun takePhotoAndGoOn() {
        // Remembers the calling step so the wait after the camera returns to that same screen.
        val step = steps.navController().currentDestination!!.id
        click(app.getString(R.string.take_photo))
        at(R.id.cameraCaptureFragment)
        click(app.getString(R.string.capture).uppercase())
        click(app.getString(R.string.use).uppercase())
        at(step)
        // The retake label appears only once a photo is held, so next is not pressed too early.
        waitFor(app.getString(R.string.retake_photo))
        click(next())
    }

    /**
     * Waits for the added title and the line naming the type's display name, then asserts the
     * check holds exactly one document of that type in the IDVT category.
     */
    private fun backOnOverviewWithOneDocument(type: RightToWorkDocumentType): DocumentEntity {
        at(R.id.rightToWorkStepFragment)
        waitFor(app.getString(R.string.doc_type_added_title, app.getString(R.string.idvt_title)))
        waitFor(app.getString(R.string.doc_type_provided, app.getString(type.resourceDisplayName)))
        val document = steps.check().documents.single()
        assertEquals(type.name, document.documentType)
        assertEquals("IDVT", document.documentCategory)
        return document
    }

    /** Types into the page's only text field, replacing what it holds. */
    private fun type(text: String) {
        // Waits for an enabled field first; onNode fails if several fields match, so this only
        // suits single-field pages.
        steps.waitUntil { compose.onAllNodes(hasSetTextAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // Cleared first because performTextInput adds to the existing text.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(text)
    }

    /** Opens a read-only dropdown, found by its label. */
    private fun open(label: String) {
        waitFor(label)
        // Takes the first match, since the label may appear on more than one node.
        compose.onAllNodes(hasText(label)).onFirst().performClick()
    }

    /** Types the start of an option into a searchable dropdown and picks the option. */
    private fun choose(typed: String, option: String, field: Int = 0) {
        // Waits until the field at index field exists and is enabled, so the index below cannot be
        // out of range.
        steps.waitUntil { compose.onAllNodes(hasSetTextAction() and isEnabled()).fetchSemanticsNodes().size > field }
        compose.onAllNodes(hasSetTextAction())[field].performTextInput(typed)
        steps.waitUntil { compose.onAllNodes(hasText(option)).fetchSemanticsNodes().isNotEmpty() }
        // The option list appears after typing, so it is polled before the first matching option
        // is clicked.
        compose.onAllNodes(hasText(option)).onFirst().performClick()
    }

    /** Answers a yes/no question and waits for the screen the answer leads to. */
    private fun answer(answer: Int, destination: Int) {
        click(app.getString(answer).uppercase())
        at(destination)
    }

    private fun at(destination: Int) = steps.waitForDestination(destination)

    private fun waitFor(text: String) = steps.waitFor(text)

    /** Clicks the first enabled node with [text] (a label may also stand in a typed field). */
    private fun click(text: String) {
        // Disabled nodes with the same text are skipped, and the wait lasts until at least one
        // enabled match exists.
        steps.waitUntil { compose.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(text) and isEnabled()).onFirst().performClick()
    }
}
