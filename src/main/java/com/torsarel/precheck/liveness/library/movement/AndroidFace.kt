/*
 * Adapts an ML Kit face to the shared Face model by passing its eye, head-angle and smile values
 * to the base constructor. Mouth geometry is read on each access from the lip contours and the
 * mouth-corner landmarks, and the closed-mouth threshold is a fixed constant.
 */
package com.torsarel.precheck.liveness.library.movement

import android.graphics.PointF
import com.google.mlkit.vision.face.FaceContour
import com.google.mlkit.vision.face.FaceLandmark
import com.torsarel.precheck.liveness.library.Point
import com.torsarel.precheck.liveness.library.movement.face.Face
import com.torsarel.precheck.liveness.library.movement.face.MouthPositions

class AndroidFace(val face: com.google.mlkit.vision.face.Face) :
    Face(
        face.rightEyeOpenProbability,
        face.leftEyeOpenProbability,
        face.headEulerAngleY,
        face.headEulerAngleX,
        face.smilingProbability
    ) {
    /**
     * Takes the element at index size / 2; for 9 points that is index 4, and an empty list throws.
     */
    private fun <T> List<T>.midPoint(): T {
        return this[this.size / 2]
    }

    override val mouth: MouthPositions?
        get() {
            // Each elvis returns null from the whole getter when a contour or landmark is missing,
            // so callers get either all four points or null.
            return MouthPositions(
                this.face.getContour(FaceContour.UPPER_LIP_BOTTOM)?.points?.midPoint()?.toPoint() ?: return null,
                this.face.getContour(FaceContour.LOWER_LIP_TOP)?.points?.midPoint()?.toPoint() ?: return null,
                this.face.getLandmark(FaceLandmark.MOUTH_RIGHT)?.position?.toPoint() ?: return null,
                this.face.getLandmark(FaceLandmark.MOUTH_LEFT)?.position?.toPoint() ?: return null,
            )
        }

    /**
     * Fixed for every instance; it does not come from ML Kit.
     */
    override val closedMouthThreshold: Float = 10f

    fun PointF.toPoint(): Point {
        return Point(this.x, this.y)
    }
}
