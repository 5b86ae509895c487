/*
 * Drives one filled check through the review, terms and success screens over the real fragments.
 * openReview fills the check through the setup callback of StepScreens.open: birth date, liveness,
 * portrait and one passport document with its photo. The edit test leaves review for the name edit
 * screen and checks the result both on screen and in the stored check. The share test refuses a
 * share without agreement, then reads what TestServer received, the local store, the alarm manager
 * shadow and whether the activity is finishing.
 */
package com.torsarel.precheck.steps.review

import android.widget.TextView
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torsarel.precheck.R
import com.torsarel.precheck.steps.StepScreens
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.common.utilities.toRealmInstant
import com.torsarel.precheck.documents.repositories.DocumentRepository
import com.torsarel.precheck.documents.services.DocumentService
import com.torsarel.precheck.features.notifications.LocalNotificationService
import com.torsarel.precheck.features.notifications.Notification
import com.torsarel.precheck.features.notifications.NotificationType
import com.torsarel.precheck.image.DocumentImageService
import com.torsarel.precheck.testing.TestServer
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * A filled check on the review screen: its data shows and an edit from there comes back changed;
 * next leads to the terms, where share needs the terms agreed, then sends the check with its
 * document and images to the server, drops the local data and shows the success screen, which
 * cancels the check's reminders and closes the app on back.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class ReviewTermsSuccessTest {

    /**
     * The empty rule launches no activity of its own; screens are started through StepScreens,
     * which is handed this rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @get:Rule
    val screens = StepScreens(compose)
    /**
     * Both byte arrays differ so each image on the server can be matched to its source; arrays are
     * compared as lists later because arrays compare by identity.
     */
    private val portrait = byteArrayOf(1, 2, 3, 4, 0, -1, 13, 10)
    private val documentPhoto = byteArrayOf(9, 8, 7, 13, 10, 45, 45, 0)
    /**
     * Set inside the open callback; reading it before openReview has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkId: String

    /** A check filled as the steps fill it, and the review screen showing it. */
    private fun openReview() {
        // The lambda is given the id of the check StepScreens made, and everything stored in it
        // belongs to that check.
        screens.open(R.id.overviewFragment) { id ->
            checkId = id
            val checks = PrecheckService.getInstance()
            // Only these three fields are sent; the name and email the review later shows are not
            // set here.
            checks.updateCheck(checkId, PrecheckService.LocalPrecheckUpdateRequest(
                dob = LocalDate.of(1990, 5, 17).toRealmInstant(),
                livenessPassed = true,
                portraitImageData = portrait,
            ))
            // The returned id ties the update, the image and the link below to the same document;
            // it joins the check only at addDocumentToCheck.
            val documentId = DocumentService.instance.createDocument("PASSPORT", "IDVT")
            DocumentService.instance.updateDocument(documentId, DocumentRepository.DocumentRecordUpdateRequest(
                documentNumber = "AB12345",
                nationality = "GBR",
            ))
            DocumentImageService.instance.createImageEntityForDocument(documentPhoto, documentId)
            checks.addDocumentToCheck(documentId, checkId)
        }
    }

    /**
     * requireViewById throws when the id is not in the layout, so a missing view fails loudly
     * instead of reading as null.
     */
    private fun shownText(id: Int) = screens.activity.requireViewById<TextView>(id).text.toString()

    @Test
    fun reviewShowsTheCheckAndAnEditComesBackChanged() {
        openReview()

        // The review fills its views after it opens, so each value is polled rather than read
        // once.
        screens.waitUntil { shownText(R.id.name_text_view) == "Ana Maria Lopez" }
        screens.waitUntil { shownText(R.id.email_text_view) == "ana.lopez@example.com" }
        screens.waitUntil { shownText(R.id.photo_text_view) == screens.app.getString(R.string.photo_added) }
        screens.waitUntil { shownText(R.id.organisation_name_text_view) == "Sam Patel" }
        // One row, for the single document added in openReview.
        screens.waitUntil { screens.activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.document_list).childCount == 1 }

        screens.activity.requireViewById<android.view.View>(R.id.name_button).performClick()
        screens.waitForDestination(R.id.nameCaptureEditFragment)
        val surname = screens.app.getString(R.string.name_capture_surname_prompt)
        screens.waitFor(surname)
        // The surname field is found by its prompt text, and replacement drops the old surname
        // rather than appending.
        compose.onNodeWithText(surname).performTextReplacement("Lopez-Smith")
        screens.click(screens.app.getString(R.string.save).uppercase())

        screens.waitForDestination(R.id.overviewFragment)
        screens.waitUntil { shownText(R.id.name_text_view) == "Ana Maria Lopez-Smith" }
        // Reading the stored check shows the edit was saved, not only shown on screen.
        assertEquals("Lopez-Smith", runBlocking { PrecheckService.getInstance().fetchCheck(checkId) }.surname)
    }

    @Test
    fun shareNeedsTheTermsThenSendsTheCheckAndSuccessEndsIt() {
        openReview()
        val server = TestServer.server
        // A reminder under the guest token gives the success screen something to cancel; the empty
        // alarm list at the end proves it did.
        LocalNotificationService.scheduleNotification(
            Notification(TestServer.GUEST_TOKEN, NotificationType.CHECK_REMINDER, LocalDateTime.now().plusDays(5)))

        screens.waitUntil { screens.activity.requireViewById<android.view.View>(R.id.next_button).isEnabled }
        screens.activity.requireViewById<android.view.View>(R.id.next_button).performClick()
        screens.waitForDestination(R.id.termsFragment)

        // The first share is made before any box is ticked, so it must show the error and send
        // nothing.
        screens.click(screens.app.getString(R.string.share).uppercase())
        screens.waitFor(screens.app.getString(R.string.terms_not_accepted_error))
        assertTrue(server.checks().isEmpty())

        // Ticks only the third toggleable node in screen order; every other toggle keeps its
        // default.
        compose.onAllNodes(isToggleable())[2].performClick()
        screens.click(screens.app.getString(R.string.share).uppercase())

        screens.waitForDestination(R.id.successFragment)
        // single() fails on zero or several checks, so the refused share above sent nothing.
        val held = server.checks().single()
        assertEquals("Ana Maria", held["forename"]!!.jsonPrimitive.content)
        assertEquals("1990-05-17", held["dateOfBirth"]!!.jsonPrimitive.content)
        val heldDocument = held["documents"]!!.jsonArray.single().jsonObject
        assertEquals("AB12345", heldDocument["documentNumber"]!!.jsonPrimitive.content)
        // Images are compared as byte lists, so their order on the server does not matter.
        val images = server.images().map { it.bytes.toList() }
        assertTrue(images.contains(portrait.toList()) && images.contains(documentPhoto.toList()))
        // "Keep my check data" was left unticked: the local check is gone.
        assertNull(runBlocking { PrecheckService.getInstance().fetchExistingCheck() })
        // The success screen cancels the check's reminders, and back closes the app.
        assertTrue(shadowOf(LocalNotificationService.alarmManager).scheduledAlarms.isEmpty())
        // Back on the success screen must finish the activity rather than return to the terms.
        screens.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(screens.activity.isFinishing)
    }
}
