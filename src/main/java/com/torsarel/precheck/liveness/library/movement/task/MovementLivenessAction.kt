/*
 * Tracks one requested movement action across camera frames by counting consecutive matching faces
 * and summing their confidence. Each frame goes through shouldContinue, which extends the streak
 * on a match and resets it on a miss. The action completes once the streak reaches eight. The
 * companion draws distinct random actions to fill a task's required list.
 */
package com.torsarel.precheck.liveness.library.movement.task

import com.torsarel.precheck.liveness.library.extensions.logCrashlytics
import com.torsarel.precheck.liveness.library.extensions.logger
import com.torsarel.precheck.liveness.library.movement.mappers.actionsFromResult
import com.torsarel.precheck.liveness.library.movement.model.ActionRequestType
import com.torsarel.precheck.liveness.library.movement.model.MovementDetectedFace
import com.torsarel.precheck.liveness.library.shared.task.LivenessAction

class MovementLivenessAction(
    val actionRequestType: ActionRequestType
) : LivenessAction<MovementDetectedFace> {

    override var complete = false
    var rollingActionConfidence: Float = 0.0f
    var rollingConsecutiveImagesWithActionCount = 0

    override fun updateComplete(): Boolean {
        // A miss resets the count to zero, so only eight uninterrupted matching frames complete
        // the action.
        complete = rollingConsecutiveImagesWithActionCount >= 8
        if (complete) {
            logCrashlytics("Finished movement action ${actionRequestType.name}")
        }
        return complete
    }

    override fun reset() {
        logger().info("Resetting current liveness action")
        rollingActionConfidence = 0.0f
        rollingConsecutiveImagesWithActionCount = 0
    }

    /**
     * True if the liveness action has been performed correctly
     */
    override fun shouldContinue(face: MovementDetectedFace): Boolean {
        val actions = actionsFromResult(face)
        if (actions.contains(actionRequestType)) {
            rollingConsecutiveImagesWithActionCount++
            logger().info("Action requested was performed, count is now ${rollingConsecutiveImagesWithActionCount}")
            rollingActionConfidence += actionRequestType.confidence(face)
            updateComplete()
            return true
        } else {
            logger().info("Requested action ${actionRequestType.name} does not match ${actions.map { it.name }.joinToString(", ")}")
            // One non-matching frame restarts both the streak and the confidence sum.
            reset()
            return false
        }
    }

    override val actionConfidence: Float get() {
        // Average confidence per matched frame, e.g. eight frames summing to 6.4 give 0.8.
        return rollingActionConfidence / rollingConsecutiveImagesWithActionCount
    }

    companion object {
        fun getUniqueMovementLivenessActions(number: Int): List<MovementLivenessAction> {
            // Select random actions from the available ones
            val actions = ActionRequestType.weightedValues().toMutableList()
            val requestedActions = mutableListOf<ActionRequestType>()
            // Each draw shrinks the pool, so asking for more actions than there are distinct types
            // leaves random() with an empty list, which throws NoSuchElementException.
            repeat(number) {
                val requestedAction = actions.random()
                requestedActions.add(requestedAction)
                // Every copy of the drawn type is removed, so no type is requested twice even if
                // the weighted list repeats it.
                actions.removeAll { action -> action == requestedAction }
            }
            return requestedActions.map { MovementLivenessAction(it) }
        }
    }
}
