/*
 * Drives the portrait step under Robolectric by advancing the main looper one camera frame at a
 * time with pump and pumpUntil, and reading the liveness screen's views between frames. setUp sets
 * FaceDetection.faceSource to a lambda that builds a face from the instruction, error and words on
 * screen, so each frame's face follows the screen; faceInView and frames are the state it reads
 * and changes. Spoken words reach the app through the latest ShadowSpeechRecognizer. Each test
 * opens the step, takes one path (liveness passed, liveness skipped after retries, assisted
 * capture, image upload) and ends in assertStored, which waits for the result on the check and the
 * status title.
 */
package com.torsarel.precheck.steps.portrait

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.PointF
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceContour
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceLandmark
import com.torsarel.precheck.R
import com.torsarel.precheck.steps.StepScreens
import java.io.File
import java.time.Duration
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import replacement.camera.StandInCamera

/**
 * The portrait step: the liveness check on the front camera (words heard by the speech recogniser,
 * faces handed to the face detector stand-in as a person following the instructions on screen
 * would show them), the assisted capture with the back camera and the upload; each stores the
 * portrait and livenessPassed on the check and shows the liveness status.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PortraitCaptureTest {

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @get:Rule
    val steps = StepScreens(compose)
    /**
     * A getter, so it follows steps.app.
     */
    private val app get() = steps.app

    /** Whether a face is in view, and the frames seen so far (the mouth moves while words show). */
    private var faceInView = true
    /**
     * JUnit makes a new instance for each test method, so the count starts at 0 in every test; its
     * parity sets the mouth gap.
     */
    private var frames = 0

    @Before
    fun setUp() {
        // Both the camera and the microphone permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // A device's speech recogniser and its zen mode setting, which the speech task reads.
        val recogniser = ComponentName("com.example.speech", "com.example.speech.Recogniser")
        // Registering a recogniser service with the RecognitionService filter lets the package
        // manager resolve a recogniser for the speech task.
        shadowOf(app.packageManager).addServiceIfNotPresent(recogniser)
        shadowOf(app.packageManager).addIntentFilterForService(recogniser, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        Settings.Global.putInt(app.contentResolver, "zen_mode", 0)
        // Called for each frame the detector looks at; with no face in view it gives an empty
        // list, and words count as shown only while the three words view is visible.
        FaceDetection.faceSource = { if (faceInView) listOf(faceFollowing(instruction(), error(), wordsShown = words().isNotBlank())) else emptyList() }
    }

    @After
    fun tearDown() {
        // faceSource lives on FaceDetection rather than on this test, so it is reset to give no
        // faces once the test ends.
        FaceDetection.faceSource = { emptyList() }
    }

    @Test
    fun livenessPassesOnFacesAndWordsThatFollowTheInstructions() {
        openLiveness()
        // Waits until the words view shows text and splits it on spaces, to say one word per
        // recogniser result.
        val words = pumpUntil("the words to say") { words().takeIf { it.isNotBlank() } }.split(" ")
        words.forEach { word ->
            pump(12)
            say(word)
        }

        assertStored(livenessPassed = true, R.string.portrait_liveness_passed_title)
    }

    @Test
    fun livenessIsRetriedThenSkippedWhenTheWordsAreSaidWithNoFaceInView() {
        openLiveness()
        // Counts retry presses; the loop ends only when the skip button appears.
        var retries = 0
        while (true) {
            val words = pumpUntil("the words to say") { words().takeIf { it.isNotBlank() } }.split(" ")
            // The face leaves before any word is said, and three frames with no face pass first.
            faceInView = false
            pump(3)
            // Each word is followed by two more frames still without a face.
            words.forEach { word ->
                say(word)
                pump(2)
            }
            // The face comes back so the frames after the failure see one again.
            faceInView = true
            // Polls until the action button is shown with text; its text tells retry from skip.
            val button = pumpUntil("retry or skip") { actionButton()?.takeIf { it.isShown && it.text.isNotBlank() } }
            if (button.text == app.getString(R.string.skip_liveness_check)) {
                button.performClick()
                break
            }
            assertEquals(app.getString(R.string.retry_liveness_check), button.text)
            button.performClick()
            retries++
        }

        // The skip button must come after exactly three retries.
        assertEquals(3, retries)
        assertStored(livenessPassed = false, R.string.portrait_liveness_skipped_title)
    }

    @Test
    fun withoutAFrontCameraTheAssistedCaptureTakesThePortrait() {
        // No front camera is registered here, so the step shows the no camera dialog.
        openStepAndTakePhoto()
        // The positive button must read capture_photo and leads to the assisted capture.
        dialogButton(DialogInterface.BUTTON_POSITIVE, R.string.capture_photo).performClick()
        pumpUntil("the assisted capture") { steps.navController().currentDestination?.id == R.id.assistedCaptureFragment }
        // Two frames pass, then the take_picture button is polled for and pressed.
        pump(2)
        pumpUntil("the take photo button") { currentFragment().view?.findViewById<Button>(R.id.take_picture) }.performClick()

        assertStored(livenessPassed = false, R.string.portrait_liveness_skipped_title)
    }

    @Test
    fun anUploadedImageIsStoredAsThePortrait() {
        openStepAndTakePhoto()
        // The negative button must read upload_image and starts the image picker.
        dialogButton(DialogInterface.BUTTON_NEGATIVE, R.string.upload_image).performClick()
        val shadowActivity = shadowOf(steps.activity)
        // nextStartedActivityForResult gives null until an activity is started for a result, so
        // pumpUntil polls it.
        val picker = pumpUntil("the image picker") { shadowActivity.nextStartedActivityForResult }.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        val image = File(app.cacheDir, "portrait.png").apply {
            // The picture is written as a PNG; the quality of 100 has no effect on PNG output.
            outputStream().use { StandInCamera.picture().compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Delivers the picker's result with the file's Uri as its data.
        shadowActivity.receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))

        assertStored(livenessPassed = false, R.string.portrait_liveness_skipped_title)
    }

    /** Opens the portrait step with a front camera and starts the liveness check. */
    private fun openLiveness() {
        // A front-facing camera with id "1" is added to the camera manager's shadow before the
        // step opens, so take photo leads to the liveness check.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", characteristics)
        openStepAndTakePhoto()
        pumpUntil("the liveness check") { steps.navController().currentDestination?.id == R.id.livenessFragment }
    }

    private fun openStepAndTakePhoto() {
        steps.open(R.id.portraitCaptureStepFragment)
        // Polls until the take photo button exists and is shown, then presses it.
        pumpUntil("the take photo button") { currentFragment().view?.findViewById<Button>(R.id.take_photo_button)?.takeIf { it.isShown } }
            .performClick()
        pump(1)
    }

    /** Waits for the step to be back, the portrait and result stored, and the status shown. */
    private fun assertStored(livenessPassed: Boolean, statusTitle: Int) {
        pumpUntil("the result on the check") {
            // takeIf gives null until livenessPassed matches and the portrait bytes are non-empty,
            // so pumpUntil keeps pumping frames.
            steps.check().takeIf { it.livenessPassed == livenessPassed && it.portraitImageData?.bytes?.isNotEmpty() == true }
        }
        assertEquals(R.id.portraitCaptureStepFragment, steps.navController().currentDestination?.id)
        // Polls until the status title is shown with text; its text must be the expected title.
        val status = pumpUntil("the liveness status") {
            currentFragment().view?.findViewById<TextView>(R.id.r2w_title_text_view)?.takeIf { it.isShown && it.text.isNotBlank() }
        }
        assertEquals(app.getString(statusTitle), status.text)
        // The photo view being shown means the portrait is displayed on the step.
        assertTrue(currentFragment().requireView().findViewById<android.view.View>(R.id.photo_image_view)!!.isShown)
    }

    private fun say(word: String) {
        // The latest recogniser the app created receives one result list holding the single word
        // under RESULTS_RECOGNITION.
        val recogniser = Shadow.extract<ShadowSpeechRecognizer>(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recogniser.triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(word))
        })
    }

    /**
     * A face doing what the screen asks: centred while asked to centre, else the instruction shown;
     * its mouth moves while it reads the words.
     */
    private fun faceFollowing(instruction: String, error: String, wordsShown: Boolean): Face {
        // While words show, the lower lip sits 14 below the upper one on even counts and 2 on odd
        // ones: frame 4 gives 14, frame 5 gives 2; without words it is always 2.
        frames++
        val mouthOpening = if (wordsShown && frames % 2 == 0) 14f else 2f
        fun text(id: Int) = app.getString(id)
        // While the centre face error shows, the face is neutral apart from the mouth, whatever
        // the instruction.
        if (error == text(R.string.center_face)) return face(mouthOpening = mouthOpening)
        // Each instruction changes one value from the defaults: close_eye_left lowers rightEyeOpen
        // and close_eye_right lowers leftEyeOpen, look left and right set the Y angle to -25 and
        // 25, look up and down set the X angle to 15 and -15, smile raises the smiling
        // probability; other text gives the neutral face.
        return when (instruction) {
            text(R.string.close_eye_left) -> face(rightEyeOpen = 0.05f)
            text(R.string.close_eye_right) -> face(leftEyeOpen = 0.05f)
            text(R.string.look_left) -> face(y = -25f)
            text(R.string.look_right) -> face(y = 25f)
            text(R.string.look_up) -> face(x = 15f)
            text(R.string.look_down) -> face(x = -15f)
            text(R.string.smile) -> face(smiling = 0.95f)
            else -> face(mouthOpening = mouthOpening)
        }
    }

    /**
     * Both lip contours are at x 240 and differ only by mouthOpening in y; the mouth corners sit
     * at x 200 and 280 on y 402.
     */
    private fun face(
        x: Float = 0f,
        y: Float = 0f,
        leftEyeOpen: Float = 0.9f,
        rightEyeOpen: Float = 0.9f,
        smiling: Float = 0.1f,
        mouthOpening: Float = 2f
    ) = Face(
        headEulerAngleX = x,
        headEulerAngleY = y,
        leftEyeOpenProbability = leftEyeOpen,
        rightEyeOpenProbability = rightEyeOpen,
        smilingProbability = smiling,
        contours = listOf(
            FaceContour(FaceContour.UPPER_LIP_BOTTOM, listOf(PointF(240f, 400f))),
            FaceContour(FaceContour.LOWER_LIP_TOP, listOf(PointF(240f, 400f + mouthOpening)))
        ),
        landmarks = listOf(
            FaceLandmark(FaceLandmark.MOUTH_LEFT, PointF(200f, 402f)),
            FaceLandmark(FaceLandmark.MOUTH_RIGHT, PointF(280f, 402f))
        )
    )

    /**
     * !! fails if the nav host has no primary navigation fragment.
     */
    private fun currentFragment(): Fragment {
        val host = steps.activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Null unless the current fragment is an OverlaidLivenessFragment, so on other screens
     * instruction, error and words are empty.
     */
    private fun livenessView(id: Int): TextView? =
        currentFragment().takeIf { it is OverlaidLivenessFragment }?.view?.findViewById(id)

    private fun instruction(): String = livenessView(R.id.instruction_text_view)?.text?.toString().orEmpty()

    /**
     * Read only while shown; a hidden error counts as empty, as do hidden words below.
     */
    private fun error(): String = livenessView(R.id.error_text_view)?.takeIf { it.isShown }?.text?.toString().orEmpty()

    private fun words(): String = livenessView(R.id.three_words)?.takeIf { it.isShown }?.text?.toString().orEmpty()

    /**
     * The safe cast gives null when the view is missing or not a Button.
     */
    private fun actionButton(): Button? = livenessView(R.id.action_button) as? Button

    private fun dialogButton(which: Int, text: Int): Button {
        // Polls until the latest dialog is an AlertDialog.
        val dialog = pumpUntil("the no camera dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        // The button's label is asserted before it is returned.
        return dialog.getButton(which).also { assertEquals(app.getString(text), it.text.toString()) }
    }

    /** Lets [count] camera frames pass. */
    private fun pump(count: Int) = repeat(count) { frame() }

    private fun frame() {
        // Moves the main looper's clock on by FRAME_INTERVAL_MS and runs everything that falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StandInCamera.FRAME_INTERVAL_MS))
        Thread.sleep(5)
    }

    /** Lets frames pass until [value] gives a result. */
    private fun <T : Any> pumpUntil(what: String, value: () -> T?): T {
        // The deadline is wall-clock time from steps.timeout, not looper time.
        val end = System.currentTimeMillis() + steps.timeout
        while (true) {
            val result = value()
            // false counts as no result, so a Boolean lambda waits for true; any other non-null
            // value is returned.
            if (result != null && result != false) return result
            // Past the deadline the test fails naming what it waited for; otherwise one more frame
            // passes and value is asked again.
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            frame()
        }
    }
}
