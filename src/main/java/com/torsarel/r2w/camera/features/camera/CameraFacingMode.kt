package com.torsarel.r2w.camera.features.camera

import androidx.camera.core.CameraSelector

/**
 * Which camera the camera screen opens.
 */
enum class CameraFacingMode(val cameraSelector: CameraSelector) {
    FRONT(CameraSelector.DEFAULT_FRONT_CAMERA),
    BACK(CameraSelector.DEFAULT_BACK_CAMERA),
}
