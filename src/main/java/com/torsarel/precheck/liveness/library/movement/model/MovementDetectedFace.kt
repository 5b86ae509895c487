/*
 * MovementDetectedFace holds one flag-and-confidence pair per movement feature, as the
 * DetectedFace for movement checks.
 */
package com.torsarel.precheck.liveness.library.movement.model

import com.torsarel.precheck.liveness.library.shared.services.DetectedFace

public data class MovementDetectedFace(
    public val leftEyeClosed: FaceFeatures,
    public val rightEyeClosed: FaceFeatures,
    public val lookingRight: FaceFeatures,
    public val lookingLeft: FaceFeatures,
    public val lookingUp: FaceFeatures,
    public val lookingDown: FaceFeatures,
    public val smiling: FaceFeatures,
) : DetectedFace {
    /**
     * actionsFromResult reads only exists, and ActionRequestType.confidence reads only
     * confidenceLevel.
     */
    public data class FaceFeatures(
        public val exists: Boolean,
        public val confidenceLevel: Float
    )
}
