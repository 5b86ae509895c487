/*
 * Runs a movement liveness check in which randomly chosen actions must be seen in incoming face
 * frames. The current action's instruction is posted to instructionMessage, and
 * refreshCurrentAction swaps in a fresh random action. processFaces converts each frame's faces,
 * forwards them once the liveness check's analysis is complete, and returns whether a picture may
 * be taken.
 */
package com.torsarel.precheck.liveness.library.movement.task

import com.torsarel.precheck.liveness.library.extensions.logCrashlytics
import com.torsarel.precheck.liveness.library.extensions.logger
import com.torsarel.precheck.liveness.library.movement.face.Face
import com.torsarel.precheck.liveness.library.movement.face.canTakePicture
import com.torsarel.precheck.liveness.library.movement.face.toMovementDetectedFaces
import com.torsarel.precheck.liveness.library.movement.model.MovementDetectedFace
import com.torsarel.precheck.liveness.library.mutliplatform.Observable
import com.torsarel.precheck.liveness.library.shared.handler.LivenessCheck
import com.torsarel.precheck.liveness.library.shared.services.FacialAnalysisResult
import com.torsarel.precheck.liveness.library.shared.task.LivenessTask
import com.torsarel.precheck.liveness.library.strings.StringResource

class MovementTask(
    val instructionMessage: Observable<StringResource?>,
    override var busy: Observable<Boolean?>,
    livenessCheck: LivenessCheck
) : LivenessTask<MovementDetectedFace, MovementLivenessAction>(livenessCheck) {

    /**
     * Built from one call that draws without repeats, so the two required actions start with
     * different types.
     */
    override var requiredActions: MutableList<MovementLivenessAction> = MovementLivenessAction.getUniqueMovementLivenessActions(
        2).toMutableList()
    override var currentCenterCount = 0
    override var targetActionCount = 8
    override var skipped: Boolean = false
    override var centered: Boolean = false

    init {
        logger().info("Initialised movement task provider")
        // Property initializers run before this init block, so requiredActions is filled before
        // the first instruction is posted.
        setupForCurrentAction()
    }

    override fun isBusy(): Boolean {
        // Busy when there is no current action, when that action has a streak in progress, or when
        // centering is partway, e.g. currentCenterCount 3 of target 8 is busy while 0 or 8 is not.
        return currentAction() == null || currentAction()!!.rollingConsecutiveImagesWithActionCount > 0 || (currentCenterCount > 0 && currentCenterCount != targetActionCount)
    }

    override fun setupForCurrentAction() {
        logger().info("Setting up for action ${currentAction()?.actionRequestType?.name}")
        val instruction = currentAction()?.actionRequestType?.instruction
        // With no current action the posted value is null.
        instructionMessage.postValue(instruction)
    }

    override fun refreshCurrentAction() {
        currentAction()?.let { currentAction ->
            logCrashlytics("Refreshing movement action")
            currentAction.reset()

            currentActionNumber?.let {
                // The replacement is drawn from the full weighted list, independently of the other
                // required actions, and it overwrites the slot at the current index.
                requiredActions[it.toInt()] = MovementLivenessAction.getUniqueMovementLivenessActions(1)[0]
            }
            instructionMessage.postValue(null)
            setupForCurrentAction()
        }
    }

    override fun processFaces(detectedFaces: List<Face>): Boolean {
        logger().info("Processing ${detectedFaces.size} faces")

        // convert generic liveness faces to movement faces
        val detectedMovementFaces: List<MovementDetectedFace> = detectedFaces.toMovementDetectedFaces()

        livenessCheck?.let {
            // Results are forwarded only once the check reports its analysis complete, and with no
            // check they are never forwarded.
            if (it.analysisComplete()) {
                logger().info("Analysis is complete")
                val faceAnalysisResults = FacialAnalysisResult(detectedMovementFaces)
                onFaceAnalysisResults(faceAnalysisResults)
            }
        }

        // return result if the user can take the picture
        return detectedMovementFaces.canTakePicture()
    }
}
