// Stand-in for CameraX's ProcessCameraProvider (stubs/): there is no camera device under
// Robolectric. Binding use cases to a lifecycle starts the stand-in camera's frames for an
// ImageAnalysis until unbindAll or the lifecycle's end; Preview and ImageCapture need no more.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val analyses = mutableListOf<ImageAnalysis>()

    fun unbindAll() {
        analyses.forEach { it.stopFrames() }
        analyses.clear()
    }

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: Any?) {
        val bound = useCases.filterIsInstance<ImageAnalysis>()
        analyses += bound
        bound.forEach { it.startFrames() }
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                bound.forEach { it.stopFrames() }
                analyses -= bound.toSet()
            }
        })
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
