// Stand-in for ML Kit face detection (stubs/): a contour of a detected face, its points in frame
// pixels.
package com.google.mlkit.vision.face

import android.graphics.PointF

class FaceContour(val faceContourType: Int, val points: List<PointF>) {
    companion object {
        const val UPPER_LIP_BOTTOM = 1
        const val LOWER_LIP_TOP = 2
    }
}
