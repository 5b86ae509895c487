// Stand-in for ML Kit's input image (stubs/): ML Kit is not served. It keeps the camera image and
// its rotation for the stand-in face detector.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(val mediaImage: Image, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage = InputImage(image, rotationDegrees)
    }
}
