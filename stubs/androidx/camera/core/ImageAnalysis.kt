// Stand-in for CameraX's ImageAnalysis (stubs/): there is no camera device under Robolectric. Bound
// by the stand-in ProcessCameraProvider, it hands its analyzer a StandInCamera frame every
// FRAME_INTERVAL_MS on the main thread, keeping only the latest: no frame while one is open.
package androidx.camera.core

import android.os.Handler
import android.os.Looper
import replacement.camera.StandInCamera

class ImageAnalysis private constructor() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    private var analyzer: Analyzer? = null
    private val handler = Handler(Looper.getMainLooper())
    private var frameOpen = false
    private var running = false

    private val nextFrame = object : Runnable {
        override fun run() {
            if (!running) return
            val current = analyzer
            if (current != null && !frameOpen) {
                frameOpen = true
                current.analyze(StandInCamera.frame { frameOpen = false })
            }
            handler.postDelayed(this, StandInCamera.FRAME_INTERVAL_MS)
        }
    }

    fun setAnalyzer(executor: java.util.concurrent.Executor, analyzer: Analyzer) {
        this.analyzer = analyzer
    }

    internal fun startFrames() {
        if (running) return
        running = true
        handler.postDelayed(nextFrame, StandInCamera.FRAME_INTERVAL_MS)
    }

    internal fun stopFrames() {
        running = false
        handler.removeCallbacks(nextFrame)
    }

    class Builder {
        fun setBackpressureStrategy(strategy: Int) = this

        fun build() = ImageAnalysis()
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}
