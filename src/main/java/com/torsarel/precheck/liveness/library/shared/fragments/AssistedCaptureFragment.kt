/*
 * Shows a back-camera preview and, on a button press, takes one high-quality still. It processes
 * the still, shows it, saves it as a JPEG in the app's private "liveness" directory and hands the
 * file name to the previous navigation entry before popping back. startCamera binds preview and
 * capture once the camera provider is ready, and presses before then are ignored. Capture
 * callbacks arrive on a single-thread executor, while display, saving and navigation run on the
 * main thread in the view's lifecycle scope.
 */
package com.torsarel.precheck.liveness.library.shared.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.torsarel.precheck.liveness.library.autoRelease.viewBindings
import com.torsarel.precheck.liveness.library.databinding.AssistedCaptureFragmentBinding
import com.torsarel.precheck.liveness.library.shared.navigation.findNavController
import com.torsarel.precheck.liveness.library.shared.utilities.ImageProxyUtility
import com.torsarel.precheck.liveness.library.shared.utilities.ImageUtility
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

internal class AssistedCaptureFragment : Fragment() {
    private var binding: AssistedCaptureFragmentBinding by viewBindings()
    /**
     * Assigned on the main thread in startCamera's provider listener, so the click handler checks
     * that it is initialized first.
     */
    private lateinit var imageCapture: ImageCapture

    /**
     * Runs the capture callbacks given to takePicture; it is created with the fragment and shut
     * down in onDestroy, not with the view.
     */
    private val cameraExecutor = Executors.newSingleThreadExecutor()

    private val imageCapturedListener = object : ImageCapture.OnImageCapturedCallback() {
        override fun onCaptureSuccess(image: ImageProxy) {
            val bitmap = ImageProxyUtility.imageProxyToBitmap(image)

            // The callback can arrive after the view is destroyed; then the image is only handed
            // to super, whose default implementation closes it.
            if (view == null) {
                super.onCaptureSuccess(image)
                return
            }
            // Work launched here runs on the main thread and is cancelled if the view is destroyed
            // first.
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val result = ImageUtility.processImage(bitmap, image.imageInfo.rotationDegrees)

                    activity?.apply {

                        binding.capturePreview.setImageBitmap(result)
                        binding.capturePreview.visibility = View.VISIBLE

                        // A random UUID name keeps each capture from overwriting earlier ones in
                        // the same directory.
                        val filename = "${UUID.randomUUID()}.jpeg"

                        val bytes = ImageUtility.bitmapToBytes(result)
                        // getDir creates the directory if it does not exist yet.
                        val filesDir = requireContext().getDir("liveness", Context.MODE_PRIVATE)
                        val file = File(filesDir, filename)

                        FileOutputStream(file).use { stream ->
                            stream.write(bytes)
                        }

                        val navController = findNavController()

                        // Hand the image filename back to the previous back stack entry.
                        navController
                            .previousBackStackEntry
                            ?.savedStateHandle
                            ?.set("livenessImageFilename", filename)

                        navController
                            .previousBackStackEntry
                            ?.savedStateHandle
                            ?.set("livenessSkipped", true)

                        // Both keys are written before popping, so the previous screen can read
                        // them when it returns; with no previous entry, the safe calls skip the
                        // writes.
                        navController.popBackStack()
                    }

                } catch (t: Throwable) {
                    // Any failure in processing, saving or navigating ends the coroutine with the
                    // wrapped exception, and the button stays disabled.
                    throw RuntimeException(t)
                }
            }
            super.onCaptureSuccess(image)
        }

        override fun onError(exception: ImageCaptureException) {
            Log.e(null, null, exception)
            // This runs on cameraExecutor, so re-enabling is posted to the view; with no view,
            // nothing is posted.
            view?.post { binding.takePicture.isEnabled = true }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AssistedCaptureFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startCamera()

        binding.takePicture.setOnClickListener {
            if (!::imageCapture.isInitialized) return@setOnClickListener
            // Stays disabled until onError re-enables it, which prevents overlapping captures.
            binding.takePicture.isEnabled = false
            imageCapture.takePicture(cameraExecutor, imageCapturedListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor, so binding and the imageCapture assignment
        // happen on the main thread.
        cameraProviderFuture.addListener({
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            }

            imageCapture = ImageCapture.Builder()
                .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .build()

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // Clears use cases bound earlier so that preview and capture can be bound again.
            cameraProvider.unbindAll()
            try {
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageCapture
                )
            } catch (exc: IllegalArgumentException) {
                Log.e(null, null, exc)
            }

        }, ContextCompat.getMainExecutor(requireContext()))
    }
}
