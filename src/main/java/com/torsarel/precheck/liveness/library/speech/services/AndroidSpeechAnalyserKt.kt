/*
 * Builds an AndroidSpeechAnalyser from the context of LivenessFragment.instance. requireContext
 * throws if that fragment is not attached.
 */
@file:JvmName("AndroidSpeechAnalyserKt")

package com.torsarel.precheck.liveness.library.speech.services

import com.torsarel.precheck.liveness.library.shared.fragments.LivenessFragment
import com.torsarel.precheck.liveness.library.shared.handler.LivenessCheck

fun getSpeechAnalyser(listener: LivenessCheck): SpeechAnalyser {
    return AndroidSpeechAnalyser(
        LivenessFragment.instance.requireContext(),
        listener
    )
}
