/*
 * Holds the eye, head-angle and smile values that movement checks read. Mouth points and the
 * closed-mouth threshold are left to subclasses. The probabilities may be null, but the two angles
 * never are.
 */
package com.torsarel.precheck.liveness.library.movement.face

abstract class Face(
    val rightEyeOpenProbability: Float?,
    val leftEyeOpenProbability: Float?,
    val headEulerAngleY: Float,
    val headEulerAngleX: Float,
    val smilingProbability: Float?
) {
    abstract val mouth: MouthPositions?
    abstract val closedMouthThreshold: Float

    /**
     * Joins the five values as key=value pairs separated by &, printing null for missing
     * probabilities.
     */
    override fun toString(): String {
        return "rightEyeOpenProbability=$rightEyeOpenProbability" +
                "&leftEyeOpenProbability=$leftEyeOpenProbability" +
                "&headEulerAngleY=$headEulerAngleY" +
                "&headEulerAngleX=$headEulerAngleX" +
                "&smilingProbability=$smilingProbability"
    }
}
