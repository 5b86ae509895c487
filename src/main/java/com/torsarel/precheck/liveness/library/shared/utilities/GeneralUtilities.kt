package com.torsarel.precheck.liveness.library.shared.utilities

import kotlin.math.exp

object GeneralUtilities {
    /**
     * Logistic curve that equals 0.5 at bound. Inverse mode ignores gradientAtAverage and always
     * uses 0.01.
     */
    fun scaleProbability(actual: Float, bound: Float, inverseResult: Boolean, gradientAtAverage: Float = 0.01f): Float {
        if (inverseResult) {
            // TODO: For now we will use a magic number for k
            return 1f - (1f / (1f + exp(-0.01f * (actual - (bound)))))
        }
        return (1f / (1f + exp(-1f * gradientAtAverage * (actual - bound))))
    }
}
