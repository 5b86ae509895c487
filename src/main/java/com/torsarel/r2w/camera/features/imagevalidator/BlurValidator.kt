package com.torsarel.r2w.camera.features.imagevalidator

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refuses a blurred picture: the variance of the Laplacian of its brightness (how strong and how
 * many its sharp edges are) must reach MIN_SHARPNESS. A sharp photo of a document, with its printed
 * text, lies far above MIN_SHARPNESS; a shaken or out-of-focus one below it.
 */
open class BlurValidator(
    override val title: String,
    override val message: String,
) : IImageValidator {

    override suspend fun validate(image: Bitmap): Boolean = withContext(Dispatchers.Default) {
        sharpness(image) >= MIN_SHARPNESS
    }

    private fun sharpness(image: Bitmap): Double {
        val luminance = Luminance(image)
        val w = luminance.width
        val h = luminance.height
        val v = luminance.values
        if (w < 3 || h < 3) return 0.0

        var sum = 0.0
        var sumOfSquares = 0.0
        for (y in 1 until h - 1) {
            for (x in 1 until w - 1) {
                val i = y * w + x
                val laplacian = (v[i - 1] + v[i + 1] + v[i - w] + v[i + w] - 4 * v[i]).toDouble()
                sum += laplacian
                sumOfSquares += laplacian * laplacian
            }
        }
        val n = (w - 2).toDouble() * (h - 2)
        val mean = sum / n
        return sumOfSquares / n - mean * mean
    }

    private companion object {
        const val MIN_SHARPNESS = 100.0
    }
}
