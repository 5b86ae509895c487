/*
 * Runs the spoken-words liveness step: it shows three randomly chosen words, checks each word the
 * speech analyser hears against the current action, and reports lip movement for the camera faces
 * it is given. processFaces is the per-frame entry point. It posts the words, tells the analyser
 * when the first frame arrives, and, once the liveness check's analysis is complete, scores mouth
 * openness and lip motion from a queue of recent mouth landmarks. The analyser calls back into
 * onNewWord, onStartNewWordStream and onFinishCurrentWordStream. A finished stream with words
 * still missing shows an error for two seconds, and the check moves to its next task after
 * repeated failures. The closed and erroring flags stop the word list from being reposted while
 * the task is shut or showing an error.
 */
package com.torsarel.precheck.liveness.library.speech.task

import com.torsarel.precheck.liveness.library.extensions.logCrashlytics
import com.torsarel.precheck.liveness.library.extensions.logger
import com.torsarel.precheck.liveness.library.movement.face.Face
import com.torsarel.precheck.liveness.library.movement.face.MouthPositions
import com.torsarel.precheck.liveness.library.movement.face.canTakePicture
import com.torsarel.precheck.liveness.library.movement.face.toMovementDetectedFaces
import com.torsarel.precheck.liveness.library.mutliplatform.Observable
import com.torsarel.precheck.liveness.library.mutliplatform.PrioritisedObservable
import com.torsarel.precheck.liveness.library.shared.handler.LivenessCheck
import com.torsarel.precheck.liveness.library.shared.services.FacialAnalysisResult
import com.torsarel.precheck.liveness.library.shared.task.LivenessTask
import com.torsarel.precheck.liveness.library.shared.utilities.GeneralUtilities
import com.torsarel.precheck.liveness.library.speech.model.SpeechDetectedFace
import com.torsarel.precheck.liveness.library.speech.services.SpeechAnalyser
import com.torsarel.precheck.liveness.library.speech.services.getSpeechAnalyser
import com.torsarel.precheck.liveness.library.strings.StringResource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.abs

class SpeechTask(
    private val instructionMessage: Observable<StringResource?>,
    private val threeWords: Observable<String?>,
    private val errMessage: PrioritisedObservable<StringResource?>,
    private val errorSubstitute: PrioritisedObservable<String?>,
    override var busy: Observable<Boolean?>,
    livenessCheck: LivenessCheck
) :
    LivenessTask<SpeechDetectedFace, SpeechLivenessAction>(
        livenessCheck
    ) {

    private var erroring = false

    private var errorCount = 0

    private var closed = false

    override var centered = false

    var firstCenteredFace = false

    override var currentCenterCount = 0

    override var skipped = false

    var timerTask : Job? = null

    /**
     * Joins the required words with single spaces, so the words red, blue and green become "red
     * blue green".
     */
    private val stringifiedActions get() = requiredActions.map { it.wordToSay.stringtifiedWord }.joinToString (" ")

    override var targetActionCount = 8

    override var requiredActions: MutableList<SpeechLivenessAction> =
        mutableListOf( *SpeechLivenessAction.getUniqueSpeechLivenessActions(3).toTypedArray()
        )

    private val speechAnalyser: SpeechAnalyser = getSpeechAnalyser(livenessCheck)

    /**
     * Runs after requiredActions and speechAnalyser are assigned, so initialise sees the chosen
     * words. lipLandmarksQueue is declared below and is assigned only after this block runs.
     */
    init {
        initialise()
        speechAnalyser.updateHandler(this)
    }

    /**
     * Holds the newest mouth landmarks first and is trimmed to at most 8 entries in
     * analyseFacePresence.
     */
    private val lipLandmarksQueue = ArrayDeque<MouthPositions>()

    fun initialise() {
        instructionMessage.postValue(StringResource("say_words"))
        setupForCurrentAction()
    }

    /**
     * Resets the old actions before replacing them with three fresh unique ones, then reposts the
     * instruction.
     */
    override fun refreshCurrentAction() {
        logCrashlytics("Refreshing Speech Action")
        logger()?.info("Refreshing Speech action")
        requiredActions.forEach {
            it.reset()
        }
        requiredActions = mutableListOf(
            *SpeechLivenessAction.getUniqueSpeechLivenessActions(3).toTypedArray()
        ).toList().toMutableList()
        this.initialise()
    }

    /**
     * Returns false until the liveness check reports its analysis complete, because result stays
     * false until then.
     */
    override fun processFaces(detectedFaces: List<Face>): Boolean {
        var result = false
        if(!closed && !erroring) {
            threeWords.postValue(stringifiedActions)
        }

        // Makes sure the analyser is told about the first frame only once for the life of this
        // task.
        if(!firstCenteredFace) {
            firstCenteredFace = true
            speechAnalyser.onFirstCenteredFace()
        }

        if(livenessCheck?.analysisComplete() == true) {
            result = analyseFacePresence(detectedFaces)
        }

        val movementDetectedFaces = detectedFaces.toMovementDetectedFaces()

        // A picture may only be taken while every face is still with a closed mouth.
        return result && movementDetectedFaces.canTakePicture()
    }

    /**
     * Setting closed keeps later processFaces calls from posting the word list again.
     */
    override fun close() {
        speechAnalyser.close()
        threeWords.postValue(null)
        closed = true
    }

    override fun isBusy(): Boolean {
        return false
    }

    // Reports the lip analysis of every face and returns whether all of them are still with a closed mouth.
    private fun analyseFacePresence(detectedFaces : List<Face>): Boolean {

        val speechDetectedFaces = detectedFaces.map {
            val mouth = it.mouth
            // A face with no mouth landmarks counts as confidence 0 and closed, so it never blocks
            // the still result.
            val (confidenceLevel, isMouthClosed) = if (mouth != null) {
                logger()?.info("Landmarks detected")
                lipLandmarksQueue.addFirst(mouth)
                while (lipLandmarksQueue.size > 8) {
                    lipLandmarksQueue.removeLast()
                }
                lipMovementConfidence() to mouthClosed(mouth, it.closedMouthThreshold)
            } else 0f to true

            SpeechDetectedFace(confidenceLevel, isMouthClosed)
        }

        // On an empty face list, all returns true.
        val allStill = speechDetectedFaces.all { it.confidenceLevel < 0.5 && it.mouthClosed }

        onFaceAnalysisResults(FacialAnalysisResult(speechDetectedFaces))

        return allStill
    }

    /**
     * Averages the movement score over consecutive pairs. With a full queue of 8 that is 7 pairs
     * divided by 7, and with fewer than 8 the score is 0.
     */
    private fun lipMovementConfidence() : Float {
        if(lipLandmarksQueue.size < 8) {
            return 0f
        }
        var movements = 0f
        val list = lipLandmarksQueue.toList()
        for(i in 1 until list.size) {
            movements+= lipMovementDetected(list[i - 1], list[i])
        }

        return movements/(list.size - 1)
    }

    private fun mouthClosed(mouthPositions: MouthPositions, thresh : Float) : Boolean {
        logger()?.info("Mouth distance top bottom is " + abs(mouthPositions.distanceTopBottom()))
        return abs(mouthPositions.distanceTopBottom()) < thresh
    }

    /**
     * Top-bottom change counts ten times as much as left-right change. Scaled values of 0.2 and
     * 0.5 give (0.2 + 10 × 0.5) / 11 ≈ 0.47.
     */
    private fun lipMovementDetected(previousLandmarks: MouthPositions, currentLandmarks: MouthPositions) : Float {
        val leftRightMovement = abs(previousLandmarks.distanceLeftRight() - currentLandmarks.distanceLeftRight())
        val topBottomMovement = abs(previousLandmarks.distanceTopBottom() - currentLandmarks.distanceTopBottom())

        val weight = 10

        //Logic is if top/bottom doesn't change much and neither does left/right then no lip movement
        return (GeneralUtilities.scaleProbability(leftRightMovement, 1f, false, 1f) + (weight * GeneralUtilities.scaleProbability(topBottomMovement, 2f, false, 1f)))/(weight + 1)

    }

    //Checks if the spoken word was correctly spoken.
    fun onNewWord(word : String) : Boolean {
        logger()?.info("New word $word")
        // Returns false when there is no current action.
        return currentAction()?.updateWithWord(word) ?: false
    }

    /**
     * Does nothing once all actions are finished. Otherwise it shows the error, hides the words
     * and sets erroring, which stops processFaces from reposting them.
     */
    fun onFinishCurrentWordStream() {
        if(!this.hasFinishedAllActions()) {
            val correctlySpokenWords = requiredActions.filter { it.complete }

            val correctlySpokenWordsStringified = correctlySpokenWords.map { it.wordToSay.stringtifiedWord }.joinToString(", ")
            errMessage.postHighPriorityValue(incorrectSpokenWordsStringResource())
            threeWords.postValue(null)

            erroring = true

            // Cancels a pending timer so an earlier one cannot clear this new error before its two
            // seconds are up.
            timerTask?.cancel()

            // Post-increment compares the old count. Calls with counts 0 to 3 retry, and the fifth
            // failure (count 4) moves to the next task.
            if (errorCount++ > 3) {
                livenessCheck?.nextTask()
            } else {
                errorSubstitute.postHighPriorityValue(correctlySpokenWordsStringified)
                // After two seconds the error is cleared and erroring is reset, so the words are
                // posted again on the next frame.
                timerTask = CoroutineScope(Dispatchers.Default).launch {
                    delay(2000)
                    errMessage.postHighPriorityValue(null)
                    erroring = false
                }
            }
        }
    }

    /**
     * Clears only the error message. The erroring flag is left to the timer.
     */
    fun onStartNewWordStream() {
        errMessage.postHighPriorityValue(null)

    }
}
