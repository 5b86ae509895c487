// Stand-in for CameraX's ImageCapture (stubs/): there is no camera device under Robolectric. A
// picture is StandInCamera's photo, one JPEG plane, handed to the callback on the given executor.
package androidx.camera.core

import java.util.concurrent.Executor
import replacement.camera.StandInCamera

class ImageCapture private constructor() {
    abstract class OnImageCapturedCallback {
        open fun onCaptureSuccess(image: ImageProxy) {
            image.close()
        }

        open fun onError(exception: ImageCaptureException) {}
    }

    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        executor.execute {
            try {
                callback.onCaptureSuccess(StandInCamera.photo())
            } catch (e: RuntimeException) {
                callback.onError(ImageCaptureException(ERROR_UNKNOWN, e.message, e))
            }
        }
    }

    class Builder {
        fun setFlashMode(flashMode: Int) = this
        fun setCaptureMode(captureMode: Int) = this

        fun build() = ImageCapture()
    }

    companion object {
        const val FLASH_MODE_AUTO = 0
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
        const val ERROR_UNKNOWN = 0
    }
}
