package com.torsarel.precheck.image

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torsarel.precheck.R
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.steps.StepScreens
import com.torsarel.r2w.camera.features.camera.StandInCameraSource
import io.realm.kotlin.ext.query
import java.io.File
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The camera capture screen (cameraCaptureFragment) as the passport photo step opens it, from the
 * check link: a picture chosen from the gallery comes back to the step and is stored as the
 * passport document's image; a blurred picture is refused with BlurValidator's message. (A picture
 * taken with the camera goes the same way in the photo steps' own tests.)
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraCaptureTest {

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @get:Rule
    val steps = StepScreens(compose)

    @Before
    fun grantCamera() {
        shadowOf(steps.app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun clearCameraImage() {
        System.clearProperty(StandInCameraSource.IMAGE_PROPERTY)
    }

    @Test
    fun galleryPictureComesBackToThePassportStepAndIsStored() {
        openCameraFromPassportStep()

        steps.click(steps.app.getString(R.string.upload_image).uppercase())
        val shadowActivity = shadowOf(steps.activity)
        val chooser = shadowActivity.nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val galleryFile = imageFile("gallery.png", sharpPicture(640, 400))
        shadowActivity.receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(galleryFile)))
        steps.click(steps.app.getString(R.string.use).uppercase())

        steps.waitForDestination(R.id.passportCaptureFragment)
        steps.waitFor(steps.app.getString(R.string.retake_photo))
        steps.click(steps.app.getString(R.string.next).uppercase())
        steps.waitForDestination(R.id.nationalitySelectionFragment)

        val realm = RealmService.fetchRealm()
        val stored = realm.query<DocumentEntity>("documentType == $0", "PASSPORT").find()
            .single().images.single().imageData!!.bytes!!
        realm.close()
        val image = BitmapFactory.decodeByteArray(stored, 0, stored.size)
        assertEquals(640, image.width)
        assertEquals(400, image.height)
    }

    @Test
    fun blurredPictureIsRefusedWithBlurValidatorsMessage() {
        System.setProperty(StandInCameraSource.IMAGE_PROPERTY, imageFile("blurred.png", blurredPicture()).absolutePath)
        openCameraFromPassportStep()

        steps.click(steps.app.getString(R.string.capture).uppercase())
        steps.waitFor(steps.app.getString(R.string.blur_title))
        compose.onNodeWithText(steps.app.getString(R.string.blur_body)).assertExists()
        steps.click(steps.app.getString(R.string.ok))

        // Back on the preview: the picture is neither kept nor handed back.
        steps.waitFor(steps.app.getString(R.string.capture).uppercase())
        assertEquals(R.id.cameraCaptureFragment, steps.navController().currentDestination?.id)
        assertEquals(0, steps.app.getDir("document", Context.MODE_PRIVATE).list()!!.size)
    }

    /** From the check link to the right-to-work step, its passport question, the photo step and its camera. */
    private fun openCameraFromPassportStep() {
        steps.open(R.id.rightToWorkStepFragment)
        steps.click(steps.app.getString(R.string.add).uppercase())
        steps.waitForDestination(R.id.passportQuestionFragment)
        steps.click(steps.app.getString(R.string.yes).uppercase())
        steps.waitForDestination(R.id.passportCaptureFragment)
        steps.click(steps.app.getString(R.string.take_photo))
        steps.waitForDestination(R.id.cameraCaptureFragment)
    }

    private fun imageFile(name: String, bitmap: Bitmap): File =
        File(steps.app.cacheDir, name).also { file ->
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

    /** Dark and light stripes: sharp edges, no glare. */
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
