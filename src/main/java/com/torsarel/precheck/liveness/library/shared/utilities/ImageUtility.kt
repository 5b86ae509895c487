/*
 * Prepares camera bitmaps for sending. processImage scales the image so its bounding side equals
 * MAX_IMAGE_DIMENSION, then rotates it. It also recycles the bitmaps it does not return.
 * bitmapToBytes then encodes the result as JPEG.
 */
package com.torsarel.precheck.liveness.library.shared.utilities

import android.graphics.Bitmap
import android.graphics.Matrix
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageUtility {
    /**
     * Resize and rotate the image.
     */
    suspend fun processImage(image: Bitmap, rotationDegrees: Int): Bitmap = withContext(Dispatchers.Default) {
        // This runs on Dispatchers.Default, so scaling and rotating stay off the caller's thread.
        val resizedImage = resizeBitmapWithMaxDimension(MAX_IMAGE_DIMENSION, image)
        val rotatedImage = rotateBitmap(resizedImage, rotationDegrees)
        // Both the source and the intermediate bitmap are recycled unless one is returned, so
        // callers must not use the passed bitmap afterwards.
        if (resizedImage !== rotatedImage) resizedImage.recycle()
        if (image !== resizedImage && image !== rotatedImage) image.recycle()
        rotatedImage
    }

    /**
     * Smaller images are enlarged too, because the bounding side is always set to maxDimension.
     */
    internal fun resizeBitmapWithMaxDimension(
        maxDimension: Int,
        inputBitmap: Bitmap
    ): Bitmap {
        val aspectRatio = inputBitmap.width.toFloat() / inputBitmap.height.toFloat()
        val scaledWidth: Int
        val scaledHeight: Int
        // Portrait images are bounded by height, others by width
        if (maxDimension.toFloat() / maxDimension > aspectRatio) {
            // For example, a 1000x3000 image has a ratio of 0.333, so it becomes 682 wide and 2048
            // high.
            scaledHeight = maxDimension
            scaledWidth = (maxDimension * aspectRatio).toInt()
        } else {
            // For example, a 4000x3000 image has a ratio of 1.333 and becomes 2048x1536; a square
            // image also lands here, at 2048x2048.
            scaledWidth = maxDimension
            scaledHeight = (maxDimension / aspectRatio).toInt()
        }
        return Bitmap.createScaledBitmap(inputBitmap, scaledWidth, scaledHeight, true)
    }

    internal fun rotateBitmap(
        image: Bitmap,
        rotationDegrees: Int
    ): Bitmap {
        // A 90 or 270 degree rotation swaps the width and height of the result.
        val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
        return Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, true)
    }

    /**
     * The bitmap is not recycled here; the caller still owns it.
     */
    fun bitmapToBytes(bitmap: Bitmap): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_COMPRESSION_QUALITY, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray()
    }
}
