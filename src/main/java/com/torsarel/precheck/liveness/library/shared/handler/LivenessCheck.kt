/*
 * Runs a liveness check made of a speech task followed by a movement task, fed by per-frame
 * face-analysis results, and scores it by averaging each finished task's confidence. Posting a
 * task class to the private switchTask observable makes the observer registered in init call
 * newLivenessTask, which builds the task with the shared observables and closes the old one.
 * Callers gate each frame through hasSingleCenteredFace, then call analysisComplete, which folds a
 * finished or skipped task into the score and either ends, offers retry or skip, or moves on.
 * Results reach the UI only through the posted observables.
 */
package com.torsarel.precheck.liveness.library.shared.handler

import com.torsarel.precheck.liveness.library.extensions.logCrashlyticsNonFatal
import com.torsarel.precheck.liveness.library.extensions.logger
import com.torsarel.precheck.liveness.library.movement.face.CenteredFace
import com.torsarel.precheck.liveness.library.movement.task.MovementTask
import com.torsarel.precheck.liveness.library.mutliplatform.Observable
import com.torsarel.precheck.liveness.library.mutliplatform.PrioritisedObservable
import com.torsarel.precheck.liveness.library.mutliplatform.Visibility
import com.torsarel.precheck.liveness.library.shared.exceptions.MultipleFacesException
import com.torsarel.precheck.liveness.library.shared.exceptions.NoFaceException
import com.torsarel.precheck.liveness.library.shared.services.DetectedFace
import com.torsarel.precheck.liveness.library.shared.services.FacialAnalysisResult
import com.torsarel.precheck.liveness.library.shared.task.LivenessAction
import com.torsarel.precheck.liveness.library.shared.task.LivenessTask
import com.torsarel.precheck.liveness.library.speech.task.SpeechTask
import com.torsarel.precheck.liveness.library.strings.StringResource
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LivenessCheck {
    var instructionMessage: Observable<StringResource?> = Observable(null)
    var extraText: Observable<String?> = Observable(null)
    var errorMessage: PrioritisedObservable<StringResource?> = PrioritisedObservable(null)
    var errorSubstitute: PrioritisedObservable<String?> = PrioritisedObservable(null)
    var refreshButtonVisibilityChange: Observable<Visibility?> = Observable(Visibility.VISIBLE)
    var buttonParams: Observable<Pair<StringResource, () -> Unit>?> = Observable(null)
    var isComplete: Observable<Boolean?> = Observable(false)

    var currentTask: LivenessTask<*, *>? = null
    var timerTask: Job? = null
    /**
     * Sum of the confidences of finished tasks; getOverallErrorIndex divides it by
     * numTasksCompleted to get an average.
     */
    var rollingConfidence = 0f
    /**
     * Only retry increments this, and handleHighErrorIndex reads it to choose between offering
     * retry or skip.
     */
    var numAttempts = 0
    var skipped: Boolean = false
    var numTasksCompleted = 0
    var currentCenterCount = 0
    var centered = false
    var stopped = false

    /**
     * Order matters: index 0 is started first and again on retry, index 1 is started by nextTask,
     * and the list size is the task count allTasksComplete compares against.
     */
    private var allTasks: List<KClass<out LivenessTask<out DetectedFace, out LivenessAction<out DetectedFace>>>> =
        listOf(SpeechTask::class, MovementTask::class)
    /**
     * Posting a class here is how nextTask and retry swap tasks, since the init observer forwards
     * every non-null value to newLivenessTask.
     */
    private var switchTask: Observable<KClass<out LivenessTask<*, *>>?> = Observable(allTasks[0])
    var busy: Observable<Boolean?> = Observable(false)

    init {
        switchTask.observe {
            logger().info("Received Switch Message")
            it?.let {
                newLivenessTask(it)
            }
        }
    }

    /**
     * Number of centered frames counted in hasSingleCenteredFace before the face is treated as
     * centered.
     */
    var targetActionCount = 8

    fun nextTask() {
        logger().info("Moving onto next liveness task")
        errorMessage.postHighPriorityValue(null)
        switchTask.postValue(allTasks[1])
    }

    private fun checkForSingleFace(analysisResult: FacialAnalysisResult<*>) {
        if(analysisResult.faces.size > 1) {
            throw MultipleFacesException()
        }else if(analysisResult.faces.isEmpty()) {
            throw NoFaceException()
        }
    }

    /**
     * Always returns false so the catch branches in hasSingleCenteredFace can return its result
     * directly as "not ready".
     */
    fun resetCounters(): Boolean {
        currentCenterCount = 0
        centered = false
        extraText.postValue(null)
        currentTask?.currentAction()?.reset()
        return false
    }

    fun hasSingleCenteredFace(result: FacialAnalysisResult<CenteredFace>): Boolean {
        if(stopped) {
            errorMessage.postValue(null)
            return false
        }
        try {
            checkForSingleFace(result)
        }catch(e: MultipleFacesException) {
            errorMessage.postValue(StringResource("multiple_faces"))
            logger().info("Multiple faces detected")
            return resetCounters()
        }catch(e: NoFaceException){
            errorMessage.postValue(StringResource("no_faces"))
            logger().info("No faces detected")
            return resetCounters()
        }

        // Off-center frames do not reset the counter, and once centered is true it stays true
        // until resetCounters runs, so later off-center frames still pass.
        if(result.faces.first().isCentered) {
            // Post-increment compares the old value: with targetActionCount 8 the comparisons see
            // 0 through 8, so centered becomes true on the ninth centered frame.
            if(currentCenterCount++ >= targetActionCount){
                centered = true
            }
        }
        if(!centered) {
            errorMessage.postValue(StringResource("center_face"))
            logger().info("Face is not centered")
            extraText.postValue(null)
            currentTask?.currentAction()?.reset()
            return false
        }

        errorMessage.postValue(null)
        return true
    }

    /**
     * Error index is one minus the average confidence, e.g. confidences 0.7 and 0.5 give 1 - 1.2 /
     * 2 = 0.4; with no finished tasks it is 1, which also avoids dividing by zero.
     */
    private fun getOverallErrorIndex(): Float {
        return if (numTasksCompleted != 0) 1f - rollingConfidence / numTasksCompleted else 1f
    }

    private fun end(skipped: Boolean) {
        this.skipped = skipped
        logger().info("Successfully reached end of liveness")
        isComplete.postValue(true)
        instructionMessage.postValue(
            if(skipped)
                StringResource("liveness_skipped_capturing")
            else
                StringResource("liveness_passed_capturing")
        )
        // Cancelling first leaves at most one pending delayed clear of the error message when end
        // runs again.
        timerTask?.cancel()
        timerTask = CoroutineScope(Dispatchers.Default).launch {
            delay(3000)
            errorMessage.postHighPriorityValue(null)
        }
    }

    /**
     * Passes when the average task confidence is at least 0.5.
     */
    fun errorIndexPassable(): Boolean {
        return getOverallErrorIndex() <= 0.5
    }

    fun allTasksComplete(): Boolean {
        return numTasksCompleted >= allTasks.size
    }

    fun handleLowErrorIndex(): Boolean {
        refreshButtonVisibilityChange.postValue(Visibility.GONE)
        logger().info("Liveness finished")
        stopped = true
        errorMessage.postHighPriorityValue(null)
        end(false)
        logCrashlyticsNonFatal("User finished liveness successfully")
        return true
    }

    fun handleHighErrorIndex(): Boolean {
        refreshButtonVisibilityChange.postValue(Visibility.GONE)
        busy.postValue(false)
        errorMessage.postHighPriorityValue(null)
        // Attempts 0, 1 and 2 get a retry button; from the fourth failed round onward the user is
        // offered skip instead.
        if(numAttempts < 3) {
            logger().info("Retrying liveness")
            instructionMessage.postValue(StringResource("retry_message"))
            buttonParams.postValue(
                StringResource("retry_liveness_check") to {
                    retry()
                }
            )
            logCrashlyticsNonFatal("User was asked to retry liveness")
        }else {
            logger().info("Letting user skip liveness")
            instructionMessage.postValue(StringResource("skip_message"))
            buttonParams.postValue(
                StringResource("skip_liveness_check") to {
                    skip()
                }
            )
            logCrashlyticsNonFatal("User was allowed to skip")
        }
        return false
    }

    fun analysisComplete(): Boolean {
        busy.postValue(currentTask?.isBusy())
        // While the current task still has actions and the check was not skipped, this returns
        // true straight away and nothing is scored.
        if(!(currentTask?.hasFinishedAllActions() == true) && !(skipped)) {
            return true
        }else {
            logger().info("Liveness task just completed has confidence of: ${currentTask?.getOverallTaskConfidence() ?: 0f}")
            var isComplete = false
            // A missing task contributes 0 here but still counts as completed on the next line,
            // lowering the average.
            rollingConfidence += currentTask?.getOverallTaskConfidence() ?: 0f
            numTasksCompleted++
            currentTask?.close()
            currentTask = null
            // The error index is tested before the task count, so a strong first task (e.g. speech
            // confidence 0.6, index 0.4) ends the check without running the movement task.
            if(errorIndexPassable()){
                isComplete = handleLowErrorIndex()
            }else if(allTasksComplete()){
                // Only reached when every task has run and the average confidence is still below
                // 0.5.
                isComplete = handleHighErrorIndex()
            }else {
                logger().info("Liveness task completed but error index too high")
                logger().info("Switching to next liveness task")
                nextTask()
            }
            return isComplete
        }
    }

    fun skip() {
        logger().info("Skipping liveness")
        stopped = true
        refreshButtonVisibilityChange.postValue(Visibility.GONE)
        buttonParams.postValue(null)
        extraText.postValue(null)
        // currentTask is closed but not cleared, unlike in analysisComplete.
        currentTask?.close()
        end(true)
    }

    /**
     * Resets the score and attempt state only; centering counters, stopped and skipped keep their
     * current values.
     */
    fun retry() {
        logger().info("Retrying Liveness")
        rollingConfidence = 0f
        numTasksCompleted = 0
        numAttempts++
        switchTask.postValue(allTasks[0])
        errorMessage.postHighPriorityValue(null)
        refreshButtonVisibilityChange.postValue(Visibility.VISIBLE)
        buttonParams.postValue(null)
    }

    fun newLivenessTask(clazz: KClass<out LivenessTask<*,*>>) {
        logger().info("Got request for new liveness task ${clazz.simpleName}")
        val previousTask = currentTask
        // The task is chosen by comparing simple class names, and any class other than the two
        // listed throws.
        currentTask = when(clazz.simpleName) {
            MovementTask::class.simpleName -> { MovementTask(instructionMessage, busy, this) }
            SpeechTask::class.simpleName -> { SpeechTask(instructionMessage, extraText, errorMessage, errorSubstitute, busy, this) }
            else -> {
                throw Exception("Unsupported liveness task")
            }
        }
        // The old task is closed only after the new one is built, so if construction throws, the
        // previous task stays current and open.
        previousTask?.close()
    }

    /**
     * Posts the same skip button handleHighErrorIndex offers, without waiting for failed attempts.
     */
    fun showSkipForDebug() {
        buttonParams.postValue(
            StringResource("skip_liveness_check") to {
                skip()
            }
        )
    }
}
