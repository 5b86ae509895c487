package com.torsarel.precheck.liveness.library.speech.model

import com.torsarel.precheck.liveness.library.shared.services.DetectedFace

/**
 * An immutable DetectedFace holding a confidence level and whether the mouth is closed.
 */
data class SpeechDetectedFace(val confidenceLevel: Float, val mouthClosed: Boolean) : DetectedFace
