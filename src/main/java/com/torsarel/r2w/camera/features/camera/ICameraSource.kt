package com.torsarel.r2w.camera.features.camera

import android.graphics.Bitmap
import android.os.Build
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner

/**
 * The device camera as the camera screen uses it: a preview bound to a lifecycle, and pictures.
 * CameraXSource drives the device's camera; under Robolectric, which has no camera, the stand-in
 * StandInCameraSource (stubs/) gives the pictures.
 */
interface ICameraSource {
    fun bind(
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
        facingMode: CameraFacingMode,
        onError: (Throwable) -> Unit
    )

    suspend fun takePicture(): Bitmap

    companion object {
        fun create(): ICameraSource =
            if (Build.FINGERPRINT == "robolectric") StandInCameraSource() else CameraXSource()
    }
}
