// Stand-in for the device camera behind CameraX (stubs/): under Robolectric there is no camera.
// Its frames and pictures are one plain generated portrait picture (a face-coloured oval on a grey
// background); what a face detector sees in the frames is handed in by the run or the test (see
// the ML Kit stand-in, FaceDetection.faceSource).
package replacement.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

object StandInCamera {
    /** Time between two analysis frames of a bound camera. */
    const val FRAME_INTERVAL_MS = 100L

    const val WIDTH = 480
    const val HEIGHT = 640

    fun picture(): Bitmap {
        val background = 0xFF9E9E9E.toInt()
        val skin = 0xFFE0B090.toInt()
        val pixels = IntArray(WIDTH * HEIGHT) { i ->
            val dx = (i % WIDTH - WIDTH / 2) / (WIDTH * 0.3f)
            val dy = (i / WIDTH - HEIGHT / 2) / (HEIGHT * 0.3f)
            if (dx * dx + dy * dy <= 1f) skin else background
        }
        return Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
    }

    /** An analysis frame: a YUV image whose pixels read as [picture]. */
    fun frame(onClose: () -> Unit): ImageProxy =
        StandInImageProxy(ImageFormat.YUV_420_888, emptyArray(), onClose) { picture() }

    /** A captured photo: one JPEG plane, as ImageCapture gives it. */
    fun photo(): ImageProxy {
        val jpeg = ByteArrayOutputStream().also { picture().compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val plane = object : ImageProxy.PlaneProxy {
            private val buffer = ByteBuffer.wrap(jpeg)
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = buffer
        }
        return StandInImageProxy(ImageFormat.JPEG, arrayOf(plane), {}) { BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size) }
    }

    private class StandInImageProxy(
        private val frameFormat: Int,
        private val framePlanes: Array<ImageProxy.PlaneProxy>,
        private val onClose: () -> Unit,
        private val pixels: () -> Bitmap
    ) : ImageProxy {
        private val frameTimestamp = System.nanoTime()
        private var cropRect = Rect(0, 0, WIDTH, HEIGHT)
        private var closed = false

        override fun close() {
            if (closed) return
            closed = true
            onClose()
        }

        override fun getCropRect(): Rect = cropRect
        override fun setCropRect(rect: Rect?) {
            cropRect = rect ?: Rect(0, 0, WIDTH, HEIGHT)
        }

        override fun getFormat(): Int = frameFormat
        override fun getHeight(): Int = HEIGHT
        override fun getWidth(): Int = WIDTH
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = framePlanes
        override fun getImage(): Image = StandInImage(frameFormat, frameTimestamp)
        override fun toBitmap(): Bitmap = pixels()

        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp(): Long = frameTimestamp
            override fun getRotationDegrees(): Int = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
    }

    private class StandInImage(private val imageFormat: Int, private val imageTimestamp: Long) : Image() {
        override fun getFormat(): Int = imageFormat
        override fun getWidth(): Int = WIDTH
        override fun getHeight(): Int = HEIGHT
        override fun getTimestamp(): Long = imageTimestamp
        override fun getTransform(): Int = 0
        override fun getScalingMode(): Int = 0
        override fun getPlanes(): Array<Plane> = emptyArray()
        override fun close() {}
    }
}
