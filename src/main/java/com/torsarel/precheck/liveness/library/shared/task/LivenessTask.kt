package com.torsarel.precheck.liveness.library.shared.task

import com.torsarel.precheck.liveness.library.extensions.logger
import com.torsarel.precheck.liveness.library.movement.face.CenteredFace
import com.torsarel.precheck.liveness.library.movement.face.Face
import com.torsarel.precheck.liveness.library.mutliplatform.Observable
import com.torsarel.precheck.liveness.library.shared.handler.LivenessCheck
import com.torsarel.precheck.liveness.library.shared.services.DetectedFace
import com.torsarel.precheck.liveness.library.shared.services.FacialAnalysisResult

/**
 * Actions run in list order. The current one is the first whose complete flag is false, and it is
 * null once all are done.
 */
abstract class LivenessTask<T : DetectedFace, U : LivenessAction<T>>(val livenessCheck: LivenessCheck?) :
    AutoCloseable {

    protected abstract val requiredActions: List<U>
    abstract var centered: Boolean
    abstract var skipped: Boolean
    abstract var busy: Observable<Boolean?>

    open fun setupForCurrentAction() {}

    abstract fun processFaces(detectedFaces: List<Face>): Boolean
    abstract fun isBusy(): Boolean
    override fun close() {}

    abstract fun refreshCurrentAction()

    abstract var targetActionCount: Int
    abstract var currentCenterCount: Int

    //Index of the first incomplete action, or null if all actions are complete
    val currentActionNumber: Int?
        get() = requiredActions
            .indexOfFirst { !it.complete }
            .takeIf { it != -1 }

    fun hasFinishedAllActions(): Boolean {
        return currentAction() == null
    }

    fun onFaceData(faceData: List<Face>): Boolean {
        logger().info("On face data called with ${faceData.size} faces")

        val centerAnalysis = getCenterAnalysis(faceData)
        //Only process the faces if the livenessCheck exists and finds a single centered face
        return when {
            // Comparing with true makes a null livenessCheck count as failure, so onFaceData
            // returns false without processing.
            livenessCheck?.hasSingleCenteredFace(centerAnalysis) == true -> {
                logger().info("Initial checks passed")
                processFaces(faceData)
            }

            else -> {
                false
            }
        }
    }

    fun getCenterAnalysis(detectedFaces: List<Face>): FacialAnalysisResult<CenteredFace> {
        return FacialAnalysisResult(
            faces = detectedFaces.map {
                logger().info("Getting Center analysis with ${it.headEulerAngleX},${it.headEulerAngleY}")
                // Centered when Y is within ±13 and X within ±6, limits inclusive. For example, Y
                // 13 with X -6 is centered, but Y 13.5 is not.
                CenteredFace(
                    !(
                            it.headEulerAngleY < -13f ||
                                    it.headEulerAngleY > 13f ||
                                    it.headEulerAngleX > 6f ||
                                    it.headEulerAngleX < -6f
                            )
                )
            }
        )
    }

    //Get the total confidence for this task (average of all subtask confidences that are not NaN)
    fun getOverallTaskConfidence(): Float {
        logger().info("Getting total confidence of Task")
        var total = 0.0
        var relevant = 0
        requiredActions.forEach {
            if (!it.actionConfidence.isNaN()) {
                total += it.actionConfidence
                relevant++
            }
        }
        // Example: confidences 0.5, NaN and 1.0 give 0.75. If the list is empty or all are NaN,
        // 0/0 returns NaN.
        return (total / relevant).toFloat()
    }

    fun currentAction(): U? {
        return requiredActions.firstOrNull { !it.complete }
    }

    /**
     * Only the first face is read, so faces must be non-empty or first() throws. With no action
     * left, busy and centering state are cleared instead.
     */
    fun onFaceAnalysisResults(analysisResult: FacialAnalysisResult<T>) {
        // Updating current action should result to either action complete or current action continue
        if (currentAction() == null) {
            logger().info("Current task is complete")
            busy.postValue(false)
            currentCenterCount = 0
            centered = false
        } else {
            //Check if we should continue with the current action. We only track the first face in the array.
            if (!currentAction()!!.shouldContinue(
                    face = analysisResult.faces.first()
                )
            ) {
                //Set up and reset the current action
                setupForCurrentAction()
                // An action that stops continuing restarts from scratch, along with the center
                // count.
                currentCenterCount = 0
                currentAction()!!.reset()
            }
        }
    }
}
