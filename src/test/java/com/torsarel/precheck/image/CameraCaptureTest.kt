package com.torsarel.precheck.image

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torsarel.precheck.MainActivity
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.steps.work.passport.PassportCaptureFragmentArgs
import com.torsarel.precheck.testing.TestServer
import com.torsarel.r2w.camera.features.camera.StandInCameraSource
import io.realm.kotlin.ext.query
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The camera capture screen (cameraCaptureFragment) as the passport photo step opens it: the
 * picture taken there or chosen from the gallery comes back to the step and is stored as the
 * passport document's image; a blurred picture is refused with BlurValidator's message.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraCaptureTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private val timeout = 120_000L

    @Before
    fun grantCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun clearCameraImage() {
        System.clearProperty(StandInCameraSource.IMAGE_PROPERTY)
    }

    @Test
    fun takenPictureComesBackToThePassportStepAndIsStored() {
        openCameraFromPassportStep()

        click(app.getString(R.string.capture).uppercase())
        click(app.getString(R.string.use).uppercase())

        val stored = nextAndStoredPassportImage()
        val taken = StandInCameraSource.picture()
        assertEquals(taken.width, stored.width)
        assertEquals(taken.height, stored.height)
    }

    @Test
    fun galleryPictureComesBackToThePassportStepAndIsStored() {
        openCameraFromPassportStep()

        click(app.getString(R.string.upload_image).uppercase())
        val shadowActivity = shadowOf(compose.activity)
        val chooser = shadowActivity.nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val galleryFile = imageFile("gallery.png", sharpPicture(640, 400))
        shadowActivity.receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(galleryFile)))
        click(app.getString(R.string.use).uppercase())

        val stored = nextAndStoredPassportImage()
        assertEquals(640, stored.width)
        assertEquals(400, stored.height)
    }

    @Test
    fun blurredPictureIsRefusedWithBlurValidatorsMessage() {
        System.setProperty(StandInCameraSource.IMAGE_PROPERTY, imageFile("blurred.png", blurredPicture()).absolutePath)
        openCameraFromPassportStep()

        click(app.getString(R.string.capture).uppercase())
        waitFor(app.getString(R.string.blur_title))
        compose.onNodeWithText(app.getString(R.string.blur_body)).assertExists()
        click(app.getString(R.string.ok))

        // Back on the preview: the picture is neither used nor handed back.
        waitFor(app.getString(R.string.capture).uppercase())
        assertEquals(R.id.cameraCaptureFragment, navController().currentDestination?.id)
        assertEquals(0, dir().list()?.size ?: 0)
    }

    private fun navController(): NavController =
        (compose.activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    /**
     * Puts the passport photo step of the real graph at the top of the back stack, as the
     * right-to-work flow reaches it, and presses its take-photo button.
     */
    private fun openCameraFromPassportStep() {
        TestServer.start()
        val checkId = runBlocking { PrecheckService.instance.createCheckFromRequest(null) }.checkId!!
        compose.runOnUiThread {
            val navController = navController()
            val graph = navController.navInflater.inflate(R.navigation.nav_graph)
            graph.setStartDestination(R.id.precheck_nav)
            val precheck = graph.findNode(R.id.precheck_nav) as NavGraph
            precheck.setStartDestination(R.id.right_to_work)
            (precheck.findNode(R.id.right_to_work) as NavGraph).setStartDestination(R.id.passportCaptureFragment)
            val args = PassportCaptureFragmentArgs(R.id.rightToWorkStepFragment, checkId, TestServer.requestId, TestServer.GUEST_TOKEN)
            navController.setGraph(graph, args.toBundle())
        }
        click(app.getString(R.string.take_photo))
        compose.waitUntil(timeout) { navController().currentDestination?.id == R.id.cameraCaptureFragment }
    }

    /**
     * Back on the passport step with the picture shown, presses next and returns the image stored
     * for the passport document.
     */
    private fun nextAndStoredPassportImage(): Bitmap {
        compose.waitUntil(timeout) { navController().currentDestination?.id == R.id.passportCaptureFragment }
        waitFor(app.getString(R.string.retake_photo))
        click(app.getString(R.string.next))

        var stored: ByteArray? = null
        compose.waitUntil(timeout) {
            val realm = RealmService.fetchRealm()
            stored = realm.query<DocumentEntity>("documentType == $0", "PASSPORT").find()
                .firstOrNull()?.images?.firstOrNull()?.imageData?.bytes
            realm.close()
            stored != null
        }
        return BitmapFactory.decodeByteArray(stored, 0, stored!!.size)
    }

    private fun waitFor(text: String) {
        compose.waitUntil(timeout) {
            compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    private fun click(text: String) {
        compose.waitUntil(timeout) {
            compose.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(text).performClick()
    }

    private fun dir(): File = app.getDir("document", Application.MODE_PRIVATE)

    private fun imageFile(name: String, bitmap: Bitmap): File =
        File(app.cacheDir, name).also { file ->
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

    /** Black and white stripes: sharp edges, no glare. */
    private fun sharpPicture(width: Int, height: Int): Bitmap {
        val pixels = IntArray(width * height) { i -> if ((i % width) % 8 < 4) 0xFF303030.toInt() else 0xFFC0C0C0.toInt() }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /** A smooth grey gradient: no edge at all, as in a picture far out of focus. */
    private fun blurredPicture(): Bitmap {
        val width = 800
        val height = 500
        val pixels = IntArray(width * height) { i ->
            val grey = 60 + (i % width) * 120 / width
            (0xFF shl 24) or (grey shl 16) or (grey shl 8) or grey
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
