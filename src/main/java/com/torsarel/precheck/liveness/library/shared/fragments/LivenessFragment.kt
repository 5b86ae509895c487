/*
 * Runs a front-camera liveness check with CameraX and hands the result back to the previous
 * navigation destination. Frames stream to the view model, which acts as the image analyzer. When
 * it reports completion, the fragment either uses the view model's stored random image or takes
 * one full-quality photo. The image is then processed, previewed, saved as a JPEG in a private app
 * directory, and its filename and skipped flag are passed back before popping. Camera binding
 * finishes asynchronously after onViewCreated, and onDestroy closes the current task and stops the
 * camera executor.
 */
package com.torsarel.precheck.liveness.library.shared.fragments

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.torsarel.precheck.liveness.library.R
import com.torsarel.precheck.liveness.library.autoRelease.viewBindings
import com.torsarel.precheck.liveness.library.databinding.LivenessFragmentBinding
import com.torsarel.precheck.liveness.library.extensions.logCrashlyticsNonFatal
import com.torsarel.precheck.liveness.library.shared.navigation.findNavController
import com.torsarel.precheck.liveness.library.shared.utilities.ImageProxyUtility
import com.torsarel.precheck.liveness.library.shared.utilities.ImageUtility
import com.torsarel.precheck.liveness.library.shared.viewmodel.LivenessViewModel

import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.launch

/**
 * Open so subclasses can override debugMode, which is read once when the observers are attached.
 */
open class LivenessFragment : Fragment() {
    private lateinit var viewModel: LivenessViewModel
    open val debugMode: Boolean = false

    protected var binding: LivenessFragmentBinding by viewBindings()
    private lateinit var imageCapture: ImageCapture
    private var imageAnalyzer: ImageAnalysis? = null

    // Executor for camera use cases
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    companion object {
        // Reassigned in every onCreate, so it refers to the most recently created fragment.
        lateinit var instance: LivenessFragment
    }

    /**
     * Runs inside the view's lifecycle scope, which dispatches on the main thread and is cancelled
     * when the view is destroyed, so view updates and navigation happen on the UI thread.
     */
    private fun onImageCaptured(image: Bitmap, rotation: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val output = image.let { ImageUtility.processImage(it, rotation) }
                processOutputImage(output)
            } catch (e: Throwable) {
                // Any failure, including I/O in processOutputImage, is logged inside the view's
                // lifecycle scope.
                logCrashlyticsNonFatal(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        // Scoped to this fragment, so the same view model is returned for as long as the fragment
        // exists.
        viewModel = ViewModelProvider(this)[LivenessViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout using data binding
        val frameView = LivenessFragmentBinding.inflate(inflater)
        // Lets LiveData expressions in the layout update only while the view is alive.
        frameView.lifecycleOwner = viewLifecycleOwner
        frameView.viewModel = viewModel
        binding = frameView
        return frameView.root
    }

    private fun configureButtons() {
        binding.refresh.setOnClickListener {
            // Does nothing when no task is active.
            viewModel.livenessCheck.currentTask?.refreshCurrentAction()
        }
    }

    private fun addObservers(view: View) {
        viewModel.livenessComplete.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.refresh.visibility = View.GONE
                // A stored random image, a bitmap paired with its rotation, replaces a fresh
                // capture. Otherwise takePicture uses the imageCapture assigned in startCamera, so
                // completion must not arrive before the camera is bound.
                viewModel.randomImage?.let { image ->
                    onImageCaptured(image.first, image.second)
                } ?: imageCapture.takePicture(
                    cameraExecutor,
                    imageCapturedListener
                )
            }
        }
        viewModel.buttonParams.observe(viewLifecycleOwner) { params ->
            if (params == null) {
                binding.actionButton.visibility = View.INVISIBLE
                binding.actionButton.isEnabled = false
            } else {
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.isEnabled = true
                // The first element is a string resource id, and a null falls back to the
                // empty-string resource. The second element is the click action.
                binding.actionButton.setText(params.first ?: R.string.empty_string)
                binding.actionButton.setOnClickListener { params.second.invoke() }
            }
        }
        if (debugMode) {
            viewModel.livenessCheck.showSkipForDebug()
        }
        viewModel.refreshButtonVisibilityChange.observe(viewLifecycleOwner) {
            // The emitted value is a View visibility constant; a null value would throw here.
            binding.refresh.visibility = it!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns at once because binding happens later in the provider listener on the main
        // thread.
        startCamera()

        configureButtons()

        addObservers(view)
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener({

            try {
                // Used to bind the lifecycle of cameras to the lifecycle owner
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

                // Use the front camera
                val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

                // Preview
                val preview = Preview.Builder()
                    .build()
                    .also {
                        // Uses binding.viewFinder, which is why the listener runs on the main
                        // executor.
                        it.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                    }

                // This is the only place imageCapture is assigned, and it must happen before any
                // completion-triggered capture.
                imageCapture = ImageCapture.Builder()
                    .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .build()

                // While the analyzer is busy, older frames are dropped and only the newest one
                // waits.
                val analysis = ImageAnalysis.Builder().setBackpressureStrategy(
                    ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
                ).build()

                // Analysis runs on the single camera thread, so the view model sees frames one at
                // a time in order.
                analysis.setAnalyzer(cameraExecutor, viewModel)
                imageAnalyzer = analysis

                // Must unbind the use-cases before rebinding them
                cameraProvider.unbindAll()

                // Bound to the fragment lifecycle rather than the view lifecycle. Unbinding
                // everything first prevents a duplicate-binding error when this runs again.
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageAnalyzer,
                    imageCapture
                )
            } catch (e: Throwable) {
                // Any start failure logs a message and leaves the screen.
                logCrashlyticsNonFatal("Camera failed to start for liveness")
                findNavController().popBackStack()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private val imageCapturedListener = object : ImageCapture.OnImageCapturedCallback() {
        override fun onCaptureSuccess(image: ImageProxy) {
            val img = image.let { ImageProxyUtility.imageProxyToBitmap(it) }
            // If the view is already gone, the frame is closed and dropped. Otherwise it is
            // processed, and the base callback releases the proxy.
            if (view == null) {
                image.close()
                return
            }

            onImageCaptured(img, image.imageInfo.rotationDegrees)
            super.onCaptureSuccess(image)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the executor ends any further analysis and capture callbacks.
        viewModel.livenessCheck.currentTask?.close()
        cameraExecutor.shutdown()
    }

    @Throws(IOException::class)
    internal fun processOutputImage(outputImage: Bitmap) {
        // Skipped when detached, which avoids requireContext and navigation failing.
        if (activity != null) {
            // Hand over the bitmap to the previous destination
            binding.capturePreview.setImageBitmap(outputImage)
            binding.capturePreview.visibility = View.VISIBLE
            // A random name keeps earlier captures from being overwritten.
            val filename = "${UUID.randomUUID()}.jpeg"
            val bytes = ImageUtility.bitmapToBytes(outputImage)
            // getDir creates the private directory if needed. A write failure throws IOException
            // to the catch in onImageCaptured.
            File(requireContext().getDir("liveness", Context.MODE_PRIVATE), filename).writeBytes(bytes)
            val controller = findNavController()
            // Results reach the previous destination through its SavedStateHandle; if there is no
            // previous entry, nothing is stored.
            controller.previousBackStackEntry?.savedStateHandle?.set("livenessImageFilename", filename)
            controller.previousBackStackEntry?.savedStateHandle?.set("livenessSkipped", viewModel.livenessCheck.skipped)

            controller.popBackStack()
        }
    }
}
