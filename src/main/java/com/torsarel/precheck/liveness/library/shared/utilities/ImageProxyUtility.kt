package com.torsarel.precheck.liveness.library.shared.utilities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.camera.core.ImageProxy
import java.nio.ByteBuffer

/**
 * Utility used to convert an ImageProxy (containing a Bitmap) into a Bitmap.
 */
object ImageProxyUtility {

    /**
     * Converts an ImageProxy into a Bitmap.
     * Should only be used in the context of Gesture Liveness.
     */
    fun imageProxyToBitmap(image: ImageProxy): Bitmap {
        /* Guard to check whether the image data is stored within a buffer
           in the ImageProxy object.
           If image data was found, a Bitmap can be created correctly.
           Due to a bug in the Samsung Galaxy S8+, the Bitmap created is incorrect,
           and is therefore regarded as an error.
         */
        if (!image.planes[0].buffer.hasRemaining()) {
            throw RuntimeException("No image data was found. Is the device a Galaxy S8+?")
        } else {
            // Reading advances the buffer position, so a second call on the same proxy finds
            // nothing remaining and throws.
            val buffer: ByteBuffer = image.planes[0].buffer
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)

            // decodeByteArray expects encoded data such as JPEG, not raw pixel planes.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
    }
}
