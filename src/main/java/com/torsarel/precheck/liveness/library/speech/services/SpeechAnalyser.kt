/*
 * Collects recognised words and forwards each one to the SpeechTask set through updateHandler.
 * onNewWords drops blank words, appends the rest to currentWords and dispatches them in order.
 * When a non-empty batch had no word accepted, it calls onFinishCurrentWordStream. close clears
 * the handler, so later words reach nothing.
 */
package com.torsarel.precheck.liveness.library.speech.services

import com.torsarel.precheck.liveness.library.extensions.logger
import com.torsarel.precheck.liveness.library.speech.task.SpeechTask

abstract class SpeechAnalyser : AutoCloseable {
    private var currentWords = mutableListOf<String>()
    protected var handler: SpeechTask? = null

    /**
     * Searches backwards from endIndex-1, clamped to the last index, down to startIndex, clamped
     * to 0, and returns -1 on no match. For [a,b,a] with start 0 and end 10 the search begins at
     * index 2.
     */
    fun <T> List<T>.indexOfLast(startIndex: Int, endIndex: Int, predicate: (T) -> Boolean): Int {
        var lastIndex = -1
        var index = minOf(endIndex - 1, this.lastIndex)
        val finalIndex = maxOf(startIndex, 0)
        while (index >= finalIndex && !predicate(this[index])) {
            index--
        }
        if (index >= finalIndex) lastIndex = index
        return lastIndex
    }

    fun onNewWords(words: List<String>) = words.filter { it.isNotBlank() }.apply {
        logger().info("Confirmed words received ${joinToString()}")
    }.also {
        currentWords.addAll(it)
    }.let { newWords ->
        var nothingHandled = true
        newWords.forEach {
            logger().info("Dispatching $it to handler")
            // A word counts as handled only when the handler exists and returns true. A null
            // handler leaves nothingHandled true.
            if (handler?.onNewWord(it) == true) {
                nothingHandled = false
            }
        }

        if (newWords.isNotEmpty() && nothingHandled) {
            handler?.onFinishCurrentWordStream()
        }
    }

    override fun close() {
        handler = null
    }

    abstract fun startRecognition()

    open fun onFirstCenteredFace() {
        // do nothing
    }

    fun updateHandler(handler: SpeechTask) {
        this.handler = handler
    }
}
