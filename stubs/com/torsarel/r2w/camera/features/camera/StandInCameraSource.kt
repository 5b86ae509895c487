// Stand-in for the device camera (stubs/): under Robolectric there is no camera, so
// ICameraSource.create() gives this source, which shows no preview and takes as its picture the
// image file named by the system property "r2w.camera.image" or, when that is not set, a plain
// generated picture of a document (dark lines of "text" on a light card, sharp and without glare).
package com.torsarel.r2w.camera.features.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner

class StandInCameraSource : ICameraSource {

    override fun bind(
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
        facingMode: CameraFacingMode,
        onError: (Throwable) -> Unit
    ) {
    }

    override suspend fun takePicture(): Bitmap = picture()

    companion object {
        const val IMAGE_PROPERTY = "r2w.camera.image"

        fun picture(): Bitmap {
            val path = System.getProperty(IMAGE_PROPERTY)
            if (path != null) {
                return BitmapFactory.decodeFile(path) ?: error("$IMAGE_PROPERTY: no image in $path")
            }
            val width = 856
            val height = 540
            val card = 0xFFD9D4C7.toInt()
            val ink = 0xFF202020.toInt()
            val pixels = IntArray(width * height) { i ->
                val x = i % width
                val y = i / width
                // Lines of 12 px high, words of 3-px strokes, between 60 px margins.
                val inLine = y in 60 until height - 60 && (y - 60) % 30 < 12
                val inWord = x in 60 until width - 60 && (x / 40) % 4 != 3 && x % 6 < 3
                if (inLine && inWord) ink else card
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        }
    }
}
