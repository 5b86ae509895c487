/*
 * Turns stored or received JPEG data into bitmaps subsampled toward a target dimension, and turns
 * bitmaps back into compressed JPEG bytes. Both loaders decode twice with one options object: a
 * bounds-only pass reads the size, then a second pass decodes with a subsample factor. The decoder
 * rounds that factor down to a power of two. The file loader also reads the EXIF orientation first
 * and rotates the decoded bitmap to match it.
 */
package com.torsarel.precheck.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

object ImageUtility {
    const val MAX_THUMBNAIL_IMAGE_DIMENSION = 320
    const val MAX_FULL_IMAGE_DIMENSION = 2048

    // Creates a JPEG image file.
    @Throws(IOException::class)
    fun createImageFile(identifier: String, context: Context): File {
        // An existing file of the same name is reused, so a repeated identifier returns the file
        // that still holds its earlier content.
        return File(context.filesDir, "JPEG_$identifier.jpeg").apply { if (!exists()) createNewFile() }
    }

    fun bitmapToBytes(bitmap: Bitmap): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Quality is 70 out of 100, so the encoding is lossy; the bitmap itself is left unchanged.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray()
    }

    // Loads a scaled bitmap from provided data.
    fun bitmapFromData(data: ByteArray, maxResolution: Int): Bitmap {
        val bmOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeByteArray(data, 0, data.size, bmOptions)
        val photoWidth = bmOptions.outWidth
        val photoHeight = bmOptions.outHeight

        // Determine how much to scale down the image
        val scaleFactor = max(1, min(photoWidth/maxResolution, photoHeight/maxResolution))

        bmOptions.apply {
            // The same options object is reused, so the bounds flag must be cleared or this decode
            // would again return no bitmap.
            inJustDecodeBounds = false
            inSampleSize = scaleFactor
        }

        return BitmapFactory.decodeByteArray(data, 0, data.size, bmOptions)
    }

    // Loads a scaled bitmap from provided file.
    fun bitmapFromFile(absolutePath: String, maxResolution: Int): Bitmap {
        // The orientation is read from the EXIF tags before decoding, because the decoder does not
        // apply it.
        val rotation = exifRotation(absolutePath)
        val bmOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        BitmapFactory.decodeFile(absolutePath, bmOptions)
        val photoWidth = bmOptions.outWidth
        val photoHeight = bmOptions.outHeight

        // Determine how much to scale down the image
        val scaleFactor = max(1, min(photoWidth/maxResolution, photoHeight/maxResolution))

        bmOptions.apply {
            inJustDecodeBounds = false
            inSampleSize = scaleFactor
        }

        val image = BitmapFactory.decodeFile(absolutePath, bmOptions)

        // Required to get bitmap orientation correctly
        return when (rotation) {
            // ORIENTATION_NORMAL, UNDEFINED and all other unlisted values, such as the flipped
            // orientations, return the decoded bitmap without rotation.
            ExifInterface.ORIENTATION_NORMAL -> image!!
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(image!!, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(image!!, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(image!!,270f)
            else -> image!!
        }
    }

    // Load a rotation of taken photo.
    private fun exifRotation(absolutePath: String): Int {
        // Falls back to ORIENTATION_UNDEFINED when the tag is absent, which bitmapFromFile treats
        // as no rotation.
        return ExifInterface(absolutePath).getAttributeInt(
             ExifInterface.TAG_ORIENTATION,
             ExifInterface.ORIENTATION_UNDEFINED
         )
     }

    // Rotate provided image / bitmap.
    private fun rotateImage(source: Bitmap, angle: Float) =
        Bitmap.createBitmap(source, 0, 0, source.width, source.height, Matrix().apply { postRotate(angle) }, true)
}
