package com.torsarel.docformlibrary.utilities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlin.math.max

object BitmapService {
    private const val THUMBNAIL_DIMENSION = 320

    /**
     * Decodes the image scaled down by a power of two until its longer side is at most twice the
     * thumbnail size.
     */
    fun thumbnailForDocumentImage(imageData: ByteArray): Bitmap {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(imageData, 0, imageData.size, options)

        var sampleSize = 1
        while (max(options.outWidth, options.outHeight) / (sampleSize * 2) >= THUMBNAIL_DIMENSION) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeByteArray(imageData, 0, imageData.size, options)
            ?: throw IllegalArgumentException("The document image could not be decoded")
    }
}
