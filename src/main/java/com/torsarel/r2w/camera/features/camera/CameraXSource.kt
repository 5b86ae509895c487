/*
 * Drives the device camera through CameraX. bind waits asynchronously for the process camera
 * provider, attaches a new Preview to the given PreviewView, and binds it together with the one
 * shared imageCapture to the lifecycle. takePicture then suspends until that same imageCapture
 * delivers a frame, so it relies on bind having run first. Frames are converted to an upright
 * Bitmap on a single background thread.
 */
package com.torsarel.r2w.camera.features.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The device's camera through CameraX: a Preview and an ImageCapture use case bound to the
 * screen's lifecycle.
 */
class CameraXSource : ICameraSource {

    private val imageCapture = ImageCapture.Builder()
        .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
        .build()

    private val executor = Executors.newSingleThreadExecutor()

    override fun bind(
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
        facingMode: CameraFacingMode,
        onError: (Throwable) -> Unit
    ) {
        val context = previewView.context
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                // unbindAll clears the use cases of an earlier bind, so calling bind again, for
                // example when the preview view is recreated, does not stack bindings. Errors from
                // getting the provider or binding reach onError on the main thread.
                provider.unbindAll()
                provider.bindToLifecycle(lifecycleOwner, facingMode.cameraSelector, preview, imageCapture)
            } catch (e: Exception) {
                onError(e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    override suspend fun takePicture(): Bitmap = suspendCancellableCoroutine { continuation ->
        imageCapture.takePicture(executor, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val bitmap = image.use { upright(it.toBitmap(), it.imageInfo.rotationDegrees) }
                continuation.resume(bitmap)
            }

            override fun onError(exception: ImageCaptureException) {
                continuation.resumeWithException(exception)
            }
        })
    }

    /**
     * Rotates by the degrees CameraX reports, so the bitmap looks the way the scene did. At 90, a
     * 4000x3000 bitmap becomes 3000x4000. At 0, the input bitmap itself is returned.
     */
    private fun upright(bitmap: Bitmap, rotationDegrees: Int): Bitmap {
        if (rotationDegrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
