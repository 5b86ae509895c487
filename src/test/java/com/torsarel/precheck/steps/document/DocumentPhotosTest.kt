/*
 * Opens the document photos screen through DocumentScreens, goes to the camera screen with the
 * take photo button, captures and uses a picture, and expects the image grid to show one item and
 * DocumentService to hold one image for the document. The floating button must then open the
 * details screen with the same form arguments. Camera permission is granted before each test on
 * the application's Robolectric shadow, so the camera screen can open.
 */
package com.torsarel.precheck.steps.document

import android.Manifest
import android.app.Application
import android.view.View
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torsarel.precheck.MainActivity
import com.torsarel.precheck.R
import com.torsarel.precheck.documents.services.DocumentService
import com.torsarel.precheck.steps.document.fragments.DocumentDetailsFragmentArgs
import com.torsarel.precheck.steps.document.fragments.DocumentPhotosFragmentArgs
import com.torsarel.precheck.testing.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The generic document photos screen (documentPhotosFragment): a photo taken with the camera
 * screen is stored for the document and shown, and next opens the document's details.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentPhotosTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val screens = DocumentScreens(compose)

    /**
     * A getter, so each use reads the current application from ApplicationProvider.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun grantCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun takenPhotoIsStoredAndNextOpensTheDetails() {
        screens.open(R.id.documentPhotosFragment) {
            DocumentPhotosFragmentArgs(it, "request-1", TestServer.GUEST_TOKEN).toBundle()
        }
        // Polls on the UI thread until the button view exists, since it appears only after the
        // screen is laid out.
        compose.waitUntil(screens.timeout) { screens.onScreen { it.findViewById<View>(R.id.takePhotoButton) != null } }
        screens.onScreen { it.findViewById<View>(R.id.takePhotoButton)!!.performClick() }
        screens.waitForDestination(R.id.cameraCaptureFragment)

        // Labels are matched uppercased, as the buttons show them; click waits until such a node
        // is enabled.
        click(app.getString(R.string.capture).uppercase())
        click(app.getString(R.string.use).uppercase())

        screens.waitForDestination(R.id.documentPhotosFragment)
        // One item in the grid's adapter means the captured picture came back to this screen.
        compose.waitUntil(screens.timeout) {
            screens.onScreen { it.findViewById<RecyclerView>(R.id.document_image_grid_view)?.adapter?.itemCount == 1 }
        }
        val documentId = screens.formArgs.documentId
        val stored = runBlocking { DocumentService.instance.fetchDocument(documentId) }
        assertEquals(1, stored.images.size)

        screens.onScreen { it.findViewById<View>(R.id.fab)!!.performClick() }
        screens.waitForDestination(R.id.documentDetailsFragment)
        // The arguments decoded from the new back stack entry must carry the same formArgs, so the
        // details screen edits this document.
        val details = DocumentDetailsFragmentArgs.fromBundle(screens.navController().currentBackStackEntry!!.arguments!!)
        assertEquals(screens.formArgs, details.formArgs)
    }

    private fun click(text: String) {
        // Polls until an enabled node with the text exists; performClick on onNodeWithText fails
        // when no node, or more than one, matches.
        compose.waitUntil(screens.timeout) {
            compose.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(text).performClick()
    }
}
