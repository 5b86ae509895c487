/*
 * ActionRequestType lists the movement actions, each with a weight and an instruction
 * StringResource key. confidence reads the matching feature from a MovementDetectedFace, and
 * weightedValues expands availableActions by weight so that heavier actions fill more entries.
 */
package com.torsarel.precheck.liveness.library.movement.model

import com.torsarel.precheck.liveness.library.movement.task.availableActions
import com.torsarel.precheck.liveness.library.strings.StringResource

public enum class ActionRequestType(public val weight: Int, public val instruction: StringResource) {
    CLOSE_LEFT_EYE(
        instruction = StringResource("close_eye_left"),
        weight = 1
    ),
    CLOSE_RIGHT_EYE(
        instruction = StringResource("close_eye_right"),
        weight = 1
    ),
    LOOK_LEFT(instruction = StringResource("look_left"), weight = 2),
    LOOK_RIGHT(
        instruction = StringResource("look_right"),
        weight = 2
    ),
    LOOK_UP(instruction = StringResource("look_up"), weight = 2),
    LOOK_DOWN(instruction = StringResource("look_down"), weight = 2),
    SMILE(
        instruction = StringResource("smile"),
        weight = 3
    );

    /**
     * The when over all seven constants is exhaustive, so a new constant must get a branch here.
     * The level is returned even when that feature's exists flag is false.
     */
    public fun confidence(face: MovementDetectedFace): Float {
        return when (this) {
            CLOSE_LEFT_EYE -> face.leftEyeClosed.confidenceLevel
            CLOSE_RIGHT_EYE -> face.rightEyeClosed.confidenceLevel
            LOOK_LEFT -> face.lookingLeft.confidenceLevel
            LOOK_RIGHT -> face.lookingRight.confidenceLevel
            LOOK_UP -> face.lookingUp.confidenceLevel
            LOOK_DOWN -> face.lookingDown.confidenceLevel
            SMILE -> face.smiling.confidenceLevel
        }
    }

    /**
     * If both are available, SMILE appears three times and CLOSE_LEFT_EYE once, so a two-action
     * list would become four entries.
     */
    public companion object {
        // Each available action is repeated as often as its weight.
        public fun weightedValues(): List<ActionRequestType> = availableActions()
            .flatMap { actionType -> List(size = actionType.weight) { actionType } }
    }
}
