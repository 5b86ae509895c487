/*
 * Maps one MovementDetectedFace to the action types whose feature flags are set, checking the
 * seven FaceFeatures of MovementDetectedFace against the matching ActionRequestType constants.
 */
package com.torsarel.precheck.liveness.library.movement.mappers

import com.torsarel.precheck.liveness.library.movement.model.ActionRequestType
import com.torsarel.precheck.liveness.library.movement.model.MovementDetectedFace

/**
 * The list order is fixed: left eye, right eye, left, right, up, down, smile. No set flag gives an
 * empty list, and confidence values are ignored.
 */
internal fun actionsFromResult(face: MovementDetectedFace): List<ActionRequestType> = buildList {
    if (face.leftEyeClosed.exists) {
        add(ActionRequestType.CLOSE_LEFT_EYE)
    }
    if (face.rightEyeClosed.exists) {
        add(ActionRequestType.CLOSE_RIGHT_EYE)
    }
    if (face.lookingLeft.exists) {
        add(ActionRequestType.LOOK_LEFT)
    }
    if (face.lookingRight.exists) {
        add(ActionRequestType.LOOK_RIGHT)
    }
    if (face.lookingUp.exists) {
        add(ActionRequestType.LOOK_UP)
    }
    if (face.lookingDown.exists) {
        add(ActionRequestType.LOOK_DOWN)
    }
    if (face.smiling.exists) {
        add(ActionRequestType.SMILE)
    }
}
