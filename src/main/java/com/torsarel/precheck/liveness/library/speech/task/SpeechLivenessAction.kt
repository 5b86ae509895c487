/*
 * Tracks one spoken-word liveness step. Faces build up through shouldContinue. updateWithWord
 * stores a recognised word and calls updateComplete, which scores that word against the requested
 * one. A good enough score marks the action complete; otherwise all state is reset, including the
 * collected faces. actionConfidence blends the best face scores with the word score, and the
 * companion builds actions for distinct requested words picked at random.
 */
package com.torsarel.precheck.liveness.library.speech.task

import com.torsarel.precheck.liveness.library.extensions.logCrashlytics
import com.torsarel.precheck.liveness.library.extensions.logger
import com.torsarel.precheck.liveness.library.shared.task.LivenessAction
import com.torsarel.precheck.liveness.library.speech.model.PossibleRequestedWord
import com.torsarel.precheck.liveness.library.speech.model.SpeechDetectedFace
import com.torsarel.precheck.liveness.library.speech.services.SpokenWordsAnalyser

class SpeechLivenessAction(
    val wordToSay: PossibleRequestedWord
) : LivenessAction<SpeechDetectedFace> {

    override var complete = false

    var wordSaid: String? = null
    var wordConfidence = 0f

    var faces: MutableList<SpeechDetectedFace> = mutableListOf()

    override fun reset() {
        complete = false
        wordSaid = null
        wordConfidence = 0f
        faces = mutableListOf()
    }

    override fun updateComplete(): Boolean {
        if (this.complete) return true

        val wordSaid = wordSaid ?: return false

        // Only the requested word is lowercased here; the heard word is passed as received.
        val confidence = SpokenWordsAnalyser.similarity(
            wordToSay.stringtifiedWord.lowercase(),
            wordSaid
        )

        // For example, a Jaro-Winkler score of 0.2 plus a partial match gives (0.2 + 0 + 1) / 3 =
        // 0.4, which passes.
        val matchingWord = (confidence > 0.37f)

        if (!matchingWord) {
            // A rejected word also discards every face gathered so far.
            this.reset()
            return false
        }

        logCrashlytics("Completed Word $wordToSay")

        this.wordConfidence = confidence
        this.complete = true

        logger().info("Completed action for word ${wordToSay.stringtifiedWord}")

        return true
    }

    fun <T> List<T>.topEntriesBy(number: Int, value: (T) -> Float): List<T> {
        // Capping the end index at the list size keeps subList in range when there are fewer
        // entries than requested.
        return sortedByDescending { value(it) }.subList(0, this.size.coerceAtMost(number))
    }

    override val actionConfidence: Float get() {
        // The word score stays 0 until the action completes, so the face scores are only blended
        // in once a word has matched.
        if (wordConfidence < 0.20f) return wordConfidence

        // Pick the top 10 faces with the highest confidence
        val topFaces = faces.topEntriesBy(10) { it.confidenceLevel }

        val confidence = topFaces.sumOf { it.confidenceLevel.toDouble() } / topFaces.size

        // Weighted average: face confidence counts 1.2, word confidence counts 1
        return (((confidence * 1.2) + this.wordConfidence) / 2.2).toFloat()
    }

    override fun shouldContinue(face: SpeechDetectedFace): Boolean {
        faces.add(face)

        // Every face is kept, and detection always continues.
        return true
    }

    fun updateWithWord(word: String): Boolean {
        logger().info("Updating action for word ${wordToSay.stringtifiedWord} with received word $word")

        this.wordSaid = word

        logCrashlytics("Got word $word")

        return updateComplete()
    }

    companion object {
        fun getUniqueSpeechLivenessActions(number: Int): List<SpeechLivenessAction> {
            val availableOptions = PossibleRequestedWord.entries.toMutableList()
            val selectedOptions = mutableListOf<PossibleRequestedWord>()

            repeat(number) {
                // random() throws on an empty list, so number must not exceed the number of
                // PossibleRequestedWord entries.
                val selectedOption = availableOptions.random()
                selectedOptions.add(selectedOption)

                // Ensure the selected option is removed completely
                availableOptions.removeAll { it === selectedOption }
            }

            return selectedOptions.map { SpeechLivenessAction(it) }
        }
    }
}
