/*
 * Turns Face values into MovementDetectedFace records and decides from those records whether a
 * picture may be taken. Each movement gets a yes/no flag from a fixed threshold and a separate
 * confidence score. toMovementDetectedFaces logs each face before and after mapping.
 * canTakePicture asks actionsFromResult which actions a record shows and ignores smiling.
 */
package com.torsarel.precheck.liveness.library.movement.face

import com.torsarel.precheck.liveness.library.extensions.logger
import com.torsarel.precheck.liveness.library.movement.mappers.actionsFromResult
import com.torsarel.precheck.liveness.library.movement.model.ActionRequestType
import com.torsarel.precheck.liveness.library.movement.model.MovementDetectedFace
import com.torsarel.precheck.liveness.library.shared.utilities.GeneralUtilities

fun List<Face>.toMovementDetectedFaces(): List<MovementDetectedFace> {
    return this.map {
        logger().info("Found face $it")
        // The left-eye flag reads rightEyeOpenProbability and the right-eye flag reads
        // leftEyeOpenProbability. An eye counts as closed below 0.15, and a missing probability
        // counts as open.
        val closeLeftEye = it.rightEyeOpenProbability?.let { it < 0.15f } ?: false
        val closedRightEye = it.leftEyeOpenProbability?.let { it < 0.15f } ?: false
        // Yaw must be strictly beyond ±13 degrees, so exactly 13 sets neither flag. Pitch below
        // uses ±6 degrees.
        val lookLeft = (it.headEulerAngleY < -13) // Head is rotated to the right rotY degrees
        val lookRight = (it.headEulerAngleY > 13) // Head is rotated to the left rotY degrees
        val lookUp = it.headEulerAngleX > 6 // Head is rotated to the top rotX degrees
        val lookDown = it.headEulerAngleX < -6 // Head is rotated to the bottom rotX degrees
        // A smile needs a probability above 0.7; null gives false.
        val smile = it.smilingProbability?.let { it > 0.7f } ?: false
        // Closed score is 1 minus the open probability, so an open probability of 0.1 gives 0.9,
        // and a null probability gives 0.
        val closedEyeScore = 1f - (it.rightEyeOpenProbability ?: 1f)
        val closedRightEyeScore = 1f - (it.leftEyeOpenProbability ?: 1f)
        // Scores use reference angles of ±15 for yaw and ±8 for pitch, wider than the flag
        // thresholds. The last argument is true exactly for the negative references.
        val lookLeftScore = GeneralUtilities.scaleProbability(it.headEulerAngleY, -15f, true)
        val lookRightScore = GeneralUtilities.scaleProbability(it.headEulerAngleY, 15f, false)
        val lookUpScore = GeneralUtilities.scaleProbability(it.headEulerAngleX, 8f, false)
        val lookDownScore = GeneralUtilities.scaleProbability(it.headEulerAngleX, -8f, true)
        // A missing smile probability gives confidence 1 while the smile flag stays false.
        val smileScore = it.smilingProbability ?: 1f
        val movementDetectedFace = MovementDetectedFace(
            leftEyeClosed = MovementDetectedFace.FaceFeatures(
                exists = closeLeftEye,
                confidenceLevel = closedEyeScore
            ),
            rightEyeClosed = MovementDetectedFace.FaceFeatures(
                exists = closedRightEye,
                confidenceLevel = closedRightEyeScore
            ),
            lookingLeft = MovementDetectedFace.FaceFeatures(
                exists = lookLeft,
                confidenceLevel = lookLeftScore
            ),
            lookingRight = MovementDetectedFace.FaceFeatures(
                exists = lookRight,
                confidenceLevel = lookRightScore
            ),
            lookingUp = MovementDetectedFace.FaceFeatures(
                exists = lookUp,
                confidenceLevel = lookUpScore
            ),
            lookingDown = MovementDetectedFace.FaceFeatures(
                exists = lookDown,
                confidenceLevel = lookDownScore
            ),
            smiling = MovementDetectedFace.FaceFeatures(
                exists = smile,
                confidenceLevel = smileScore
            )
        )
        logger().info("Calculated movement detected face $movementDetectedFace")
        return@map movementDetectedFace
    }
}

fun List<MovementDetectedFace>.canTakePicture(): Boolean {
    // An empty list returns true, the same as a list where no face shows an action.
    if (this.isNotEmpty()) {
        for (detectedFace in this) {
            // if there is no action when face is in picture can take a picture.
            if (actionsFromResult(detectedFace).toMutableList().apply {
                    remove(ActionRequestType.SMILE)
                }.isNotEmpty()) {
                return false
            }
        }
        return true
    }
    return true
}
