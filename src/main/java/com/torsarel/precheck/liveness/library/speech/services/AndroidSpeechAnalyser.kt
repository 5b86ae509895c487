/*
 * Drives the platform SpeechRecognizer in a continuous loop and feeds the recognised words into
 * the base SpeechAnalyser. On construction it either moves straight to livenessCheck.nextTask(),
 * when touch exploration is on or no recognizer exists, or registers itself as listener and starts
 * listening. Each result is split into lowercase words, passed to onNewWords, and followed by a
 * restart. Errors lead to a restart, a retry dialog or the next task. The media stream, and the
 * other streams when zen_mode reads 0, are muted on the first start and unmuted in close.
 */
package com.torsarel.precheck.liveness.library.speech.services

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.accessibility.AccessibilityManager

import androidx.core.content.ContextCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torsarel.precheck.liveness.library.R
import com.torsarel.precheck.liveness.library.extensions.logCrashlytics
import com.torsarel.precheck.liveness.library.extensions.logCrashlyticsNonFatal
import com.torsarel.precheck.liveness.library.extensions.logger
import com.torsarel.precheck.liveness.library.shared.handler.LivenessCheck

@Suppress("OPT_IN_USAGE")
class AndroidSpeechAnalyser(val context: Context, val livenessCheck: LivenessCheck) : SpeechAnalyser(),
    RecognitionListener {

    /**
     * Created on first access. In init it is reached only on the branch where recognition is
     * available.
     */
    private val speech: SpeechRecognizer by lazy {
        SpeechRecognizer.createSpeechRecognizer(context)
    }

    /**
     * Keeps muting to a single time even though startRecognition runs again after every result and
     * most errors. It stays false if muting threw, so the next start retries.
     */
    private var hasBeenMuted = false

    private val audioManager = ContextCompat.getSystemService(context, AudioManager::class.java)

    init {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        logger().info(accessibilityManager.toString())
        // With touch exploration on, the speech step is skipped and control passes to
        // livenessCheck.
        if(accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled) {
            logCrashlytics("User may be using TTS, so switching to movement")
            livenessCheck.nextTask()
        } else
        when (SpeechRecognizer.isRecognitionAvailable(context)) {
            true -> {
                speech.setRecognitionListener(this)
                startRecognition()
            }
            false -> {
                logCrashlytics("No Speech Recogniser present")
                livenessCheck.nextTask()
            }
        }
    }

    override fun startRecognition() {
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 4_000)
            try {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US")
            } catch (throwable: Exception) {
                livenessCheck.nextTask()
            }
        }.also { intent ->

            if(!hasBeenMuted) {
                runCatching {
                    audioManager?.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0)
                    // Notification, alarm, ring and system streams are muted only when the global
                    // zen_mode setting reads 0. The media stream is muted regardless.
                    val canBeMuted = Settings.Global.getInt(context.contentResolver, "zen_mode") == 0
                    if(canBeMuted) {
                        audioManager?.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE, 0)
                        audioManager?.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_MUTE, 0)
                        audioManager?.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE, 0)
                        audioManager?.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_MUTE, 0)
                    }
                    // This is reached only if every call above succeeded. If the lookup throws,
                    // the failure is logged and the next task is requested.
                    hasBeenMuted = true
                }.onFailure { throwable ->
                    logCrashlyticsNonFatal(throwable)
                    livenessCheck.nextTask()
                }
            }

            // Listening starts whether or not muting succeeded.
            speech.startListening(intent)
        }
    }

    override fun onPartialResults(partialResults: Bundle?) {
        // Only the first hypothesis is used. It is split on single spaces, lowercased and stripped
        // of blanks. A null bundle throws here.
        val results = partialResults!!.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        val words = results?.firstOrNull()?.split(" ")?.map { it.lowercase() }?.filter { it.isNotBlank() }
            ?: emptyList()

        super.onNewWords(words)
    }

    /**
     * Final results go through the same word processing, and recognition then restarts so
     * listening continues without a gap.
     */
    override fun onResults(results: Bundle?) {
        val data = results!!.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        val text = data?.firstOrNull()
        val words = text?.split(" ")?.map { it.lowercase() }?.filter { it.isNotBlank() } ?: emptyList()
        super.onNewWords(words)
        startRecognition()
    }

    /**
     * Unmuting runs even when hasBeenMuted is false. The recognizer is destroyed only when
     * recognition is available, so the lazy property is not forced to create one in vain.
     */
    override fun close() {
        super.close()
        if (SpeechRecognizer.isRecognitionAvailable(context)) {
            speech.destroy()
        }
        runCatching {
            audioManager?.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0)
            val canUnMute = Settings.Global.getInt(context.contentResolver, "zen_mode") == 0
            if(canUnMute) {
                audioManager?.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_UNMUTE, 0)
                audioManager?.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_UNMUTE, 0)
                audioManager?.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_UNMUTE, 0)
                audioManager?.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_UNMUTE, 0)
            }
        }.onFailure { throwable ->
            logCrashlyticsNonFatal(throwable)
        }
    }

    /**
     * Recognition stays stopped until the user presses OK.
     */
    fun displayNetworkErrorDialog() {
        // let the user retry speech recognition
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.network_error)
            .setMessage(R.string.network_error_body)
            .setPositiveButton(R.string.ok) { _, _ ->
                startRecognition()
            }
            .show()
    }

    /**
     * Errors map to three outcomes: network and server failures ask the user to retry, transient
     * failures restart at once, and any other code ends the speech step.
     */
    override fun onError(error: Int) {
        when(error) {
            // Network issues, let the user retry
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT, SpeechRecognizer.ERROR_NETWORK, SpeechRecognizer.ERROR_SERVER -> displayNetworkErrorDialog()
            // Client error or nothing usable heard, retry once more
            SpeechRecognizer.ERROR_CLIENT, SpeechRecognizer.ERROR_SPEECH_TIMEOUT, SpeechRecognizer.ERROR_NO_MATCH -> startRecognition()
            // Recogniser busy, overloaded or disconnected, turn it off and on again
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY, SpeechRecognizer.ERROR_TOO_MANY_REQUESTS, SpeechRecognizer.ERROR_SERVER_DISCONNECTED -> {
                // The busy recognizer is cancelled first so that the restart begins from a reset
                // state.
                speech.cancel()
                startRecognition()
            }
            // move to next task
            else -> {
                logCrashlytics("Non recoverable liveness speech error ($error) occurred, moving on to movement")
                livenessCheck.nextTask()
            }
        }
    }

    override fun onBeginningOfSpeech() {
        // With no handler set, for instance after close, the start of speech is ignored.
        handler?.onStartNewWordStream()
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
        // not necessary to implement
    }

    override fun onReadyForSpeech(params: Bundle?) {
        // not necessary to implement
    }

    override fun onEndOfSpeech() {
        // not necessary to implement
    }

    override fun onBufferReceived(buffer: ByteArray?) {
        // not necessary to implement
    }

    override fun onRmsChanged(rmsdB: Float) {
        // not necessary to implement
    }
}
