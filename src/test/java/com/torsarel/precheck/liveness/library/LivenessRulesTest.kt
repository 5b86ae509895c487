package com.torsarel.precheck.liveness.library

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.mlkit.vision.face.Face
import com.torsarel.precheck.liveness.library.movement.AndroidFace
import com.torsarel.precheck.liveness.library.movement.face.toMovementDetectedFaces
import com.torsarel.precheck.liveness.library.movement.model.ActionRequestType
import com.torsarel.precheck.liveness.library.movement.task.MovementLivenessAction
import com.torsarel.precheck.liveness.library.speech.model.PossibleRequestedWord
import com.torsarel.precheck.liveness.library.speech.task.SpeechLivenessAction
import com.torsarel.precheck.liveness.library.strings.StringResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The rules of the liveness tasks: a heard word completes its speech action when it sounds like
 * the word asked for; a movement action completes on eight frames in a row showing the movement
 * that its instruction names, and a frame without it starts the count again.
 */
@RunWith(AndroidJUnit4::class)
class LivenessRulesTest {

    @Test
    fun aHeardWordCompletesItsActionWhenItSoundsLikeTheWordAsked() {
        assertTrue(SpeechLivenessAction(PossibleRequestedWord.HELLO).updateWithWord("hullo"))
        assertTrue(SpeechLivenessAction(PossibleRequestedWord.THANKS).updateWithWord("thanks"))

        val cat = SpeechLivenessAction(PossibleRequestedWord.CAT)
        assertFalse(cat.updateWithWord("house"))
        assertFalse(cat.complete)
    }

    @Test
    fun aMovementCompletesOnEightFramesInARowOfWhatItsInstructionSays() {
        val lookUp = MovementLivenessAction(ActionRequestType.entries.single { it.instruction == StringResource("look_up") })
        val up = movementFace(Face(headEulerAngleX = 15f))
        val ahead = movementFace(Face())

        repeat(7) { assertTrue(lookUp.shouldContinue(up)) }
        assertFalse(lookUp.shouldContinue(ahead))
        repeat(7) { lookUp.shouldContinue(up) }
        assertFalse(lookUp.complete)
        lookUp.shouldContinue(up)
        assertTrue(lookUp.complete)
    }

    private fun movementFace(face: Face) = listOf(AndroidFace(face)).toMovementDetectedFaces().single()
}
