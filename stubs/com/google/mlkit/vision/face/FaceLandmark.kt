// Stand-in for ML Kit face detection (stubs/): a landmark of a detected face, in frame pixels.
package com.google.mlkit.vision.face

import android.graphics.PointF

class FaceLandmark(val landmarkType: Int, val position: PointF) {
    companion object {
        const val MOUTH_LEFT = 1
        const val MOUTH_RIGHT = 2
    }
}
