/*
 * Runs camera frames through ML Kit face detection and passes the detected faces to the current
 * task of a shared LivenessCheck. The LivenessCheck state is exposed as LiveData for the views,
 * with string resources and visibility converted to Android values. When a task returns true for a
 * frame, that frame may be kept as a bitmap together with its rotation. The detector is closed
 * when the ViewModel is cleared.
 */
package com.torsarel.precheck.liveness.library.shared.viewmodel

import android.graphics.Bitmap

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.torsarel.precheck.liveness.library.movement.AndroidFace
import com.torsarel.precheck.liveness.library.shared.handler.LivenessCheck
import com.torsarel.precheck.liveness.library.shared.utilities.toAndroidStringResource
import com.torsarel.precheck.liveness.library.shared.utilities.toAndroidVisibility
import com.torsarel.precheck.liveness.library.shared.utilities.toMutableLiveData
import com.torsarel.precheck.liveness.library.strings.StringResource

class LivenessViewModel : ViewModel(), ImageAnalysis.Analyzer {
    /**
     * Every LiveData property below is derived from this object, and property initialisers run in
     * order, so it must stay declared first.
     */
    val livenessCheck = LivenessCheck()

    var instructionMessage: MutableLiveData<Int?> = livenessCheck.instructionMessage.toMutableLiveData {
        it?.let(StringResource::toAndroidStringResource)
    }

    var extraText = livenessCheck.extraText.toMutableLiveData()

    var errorMessage = livenessCheck.errorMessage.toMutableLiveData {
        it?.let(StringResource::toAndroidStringResource)
    }

    var errorSubstitute = livenessCheck.errorSubstitute.toMutableLiveData()

    var refreshButtonVisibilityChange = livenessCheck.refreshButtonVisibilityChange.toMutableLiveData {
        it?.toAndroidVisibility()
    }

    var buttonParams = livenessCheck.buttonParams.toMutableLiveData {
        it?.let { (message, listener) ->
            Pair(message.toAndroidStringResource(), listener)
        }
    }

    var livenessComplete = livenessCheck.isComplete.toMutableLiveData()

    var busy = livenessCheck.busy.toMutableLiveData()

    /**
     * Holds a bitmap paired with its rotation in degrees, and stays null until an image is first
     * stored.
     */
    var randomImage : Pair<Bitmap, Int>? = null

    // Stores the image if none is stored yet or on a 1-in-51 draw; returns true if the stored image was kept.
    fun setRandomImageWithNewPossible(image: Bitmap, rotation: Int) : Boolean {
        // The inclusive range gives 51 values. Once an image is stored, draws 1 to 50 keep it, so
        // it is replaced on average once every 51 calls.
        val randomIndex = (0..50).random()
        val overwrittenImage = if(randomImage == null || randomIndex == 0) {
            randomImage = image to rotation
            false
        } else {
            true
        }

        return overwrittenImage
    }

    private val options = FaceDetectorOptions.Builder()
        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
        .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
        .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
        .setMinFaceSize(0.1f)
        .build()

    private val detector = FaceDetection.getClient(options)

    override fun onCleared() {
        detector.close()
        super.onCleared()
    }

    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.let {
            val image = InputImage.fromMediaImage(
                it,
                imageProxy.imageInfo.rotationDegrees
            )
            // Detection runs asynchronously, so the frame stays open until a listener finishes.
            // Closing it in the complete listener lets CameraX deliver the next frame whether
            // detection succeeded or failed.
            detector.process(image)
                .addOnSuccessListener { faces ->
                    val result = livenessCheck.currentTask?.onFaceData(faces.map { AndroidFace(it) })
                    if(result == true) {
                        setRandomImageWithNewPossible(imageProxy.toBitmap(), imageProxy.imageInfo.rotationDegrees)
                    }
                }
                .addOnFailureListener {
                }.addOnCompleteListener {
                    imageProxy.close()
                }
        }
    }
}
