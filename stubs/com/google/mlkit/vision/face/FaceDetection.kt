// Stand-in for ML Kit face detection (stubs/): ML Kit is not served, and there is no model to run.
// The detector gives, for each image, the faces that a run or a test hands in through faceSource
// (none by default).
package com.google.mlkit.vision.face

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

object FaceDetection {
    /** The faces seen in an image; set by whoever drives the stand-in camera. */
    @Volatile
    var faceSource: (InputImage) -> List<Face> = { emptyList() }

    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}

class FaceDetector internal constructor(val options: FaceDetectorOptions) {
    fun process(image: InputImage): Task<List<Face>> =
        try {
            Tasks.forResult(FaceDetection.faceSource(image))
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    /** Nothing is held, so there is nothing to release. */
    fun close() {}
}
