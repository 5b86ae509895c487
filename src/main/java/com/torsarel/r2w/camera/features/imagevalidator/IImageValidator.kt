package com.torsarel.r2w.camera.features.imagevalidator

import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * A check on a taken picture. A picture for which validate returns false is refused, and the
 * camera screen shows the title and message and asks for another picture.
 */
interface IImageValidator {
    val title: String
    val message: String

    suspend fun validate(image: Bitmap): Boolean
}

/**
 * Brightness (0-255) of each pixel of the picture, scaled down so its longer side is at most
 * maxSide pixels; the array is row by row, width() wide.
 */
internal class Luminance(image: Bitmap, maxSide: Int = 512) {
    private val scaled: Bitmap = max(image.width, image.height).let { side ->
        if (side <= maxSide) image
        else Bitmap.createScaledBitmap(
            image,
            max(1, (image.width.toFloat() * maxSide / side).roundToInt()),
            max(1, (image.height.toFloat() * maxSide / side).roundToInt()),
            true
        )
    }
    val width = scaled.width
    val height = scaled.height
    val values: IntArray = IntArray(width * height).also { pixels ->
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        for (i in pixels.indices) {
            val c = pixels[i]
            // ITU-R BT.601 weights.
            pixels[i] = (299 * (c shr 16 and 0xFF) + 587 * (c shr 8 and 0xFF) + 114 * (c and 0xFF)) / 1000
        }
    }
}
