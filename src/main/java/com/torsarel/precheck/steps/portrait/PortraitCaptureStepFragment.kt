/*
 * Collects a portrait photo for one precheck step, then passes it to PortraitCaptureViewModel and
 * moves on to the right-to-work step. The photo can come from liveness capture, assisted capture
 * or a gallery pick. The take-photo button asks for permissions, and the result leads to liveness
 * capture, a no-front-camera dialog or a denied-permission dialog. The last two can open the image
 * picker. Picked images are saved as files in the private "liveness" directory, and their filename
 * and a skipped flag go into the back stack entry's SavedStateHandle. Observers set up in
 * onViewCreated read that file, hand the bitmap and liveness flag to the view model, and the view
 * model's LiveData then drives the preview, the status row and forward navigation.
 */
package com.torsarel.precheck.steps.portrait

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.safeNavigate
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R
import com.torsarel.precheck.common.autoRelease.viewBindings
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.logging.AnalyticsEvent
import com.torsarel.precheck.common.logging.setLoggedOnClickListener
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.PortraitCaptureStepFragmentBinding
import com.torsarel.precheck.image.ImageUtility
import com.torsarel.precheck.liveness.library.shared.utilities.ImageUtility as LivenessImageUtility
import com.torsarel.precheck.permissions.hasFrontCamera
import com.torsarel.precheck.permissions.requestCameraAndMicrophonePermissions
import com.torsarel.precheck.steps.PrecheckStepFragment
import com.torsarel.precheck.steps.PrecheckStepViewModelFactory
import unnamed.PrecheckStepFragmentArgs
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import javax.inject.Inject

/**
 * Open so subclasses can override addObservers, startLivenessCapture and startAssistedCapture.
 */
open class PortraitCaptureStepFragment : Fragment(), PrecheckStepFragment<PortraitCaptureViewModel> {
    override lateinit var viewModel: PortraitCaptureViewModel

    override lateinit var args: PrecheckStepFragmentArgs
    override var biometricPrompt: BiometricPrompt? = null

    /**
     * Assigned in onCreateView, so configureButtons, addObservers and displayImage are only used
     * once the view exists.
     */
    protected var binding: PortraitCaptureStepFragmentBinding by viewBindings()
    /**
     * Filled by appComponent.inject at the start of onCreate; onCreate casts it to
     * PrecheckStepViewModelFactory.
     */
    @Inject
    override lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Navigation arguments of this destination; putArgs copies them into the shared args type.
     */
    private val mArgs: PortraitCaptureStepFragmentArgs by navArgs()

    /**
     * Must run before the factory is configured and before any navigation, since both read args.
     */
    override fun putArgs() {
        args = PrecheckStepFragmentArgs(mArgs.checkId, mArgs.requestId, mArgs.guestToken)
    }

    /**
     * Both launchers are registered in onCreate, because Activity Result API launchers must be
     * registered before the fragment is started.
     */
    lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>

    /** An injected [ViewModelProvider.Factory] is used to create the [ViewModel]. */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so viewModelFactory is set before the cast below uses it.
        PrecheckApplication.instance.appComponent.inject(this@PortraitCaptureStepFragment)

        super.onCreate(savedInstanceState)
        Log.d(TAG, "Creating portrait capture fragment")
        putArgs()

        // Only reconfigure the view model factory when it is not set up yet or the checkId changed.
        (viewModelFactory as PrecheckStepViewModelFactory).apply {
            // Example: a factory already set up for checkId A gets setParameters when this
            // fragment's args carry B, but is left unchanged for A.
            if (!isSetup || checkId != args.checkId) {
                setParameters(args.checkId, args.requestId, args.guestToken)
            }
        }

        // Scoped to this fragment, so the factory's parameters must already be set when the model
        // is first created here.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PortraitCaptureViewModel::class.java)

        imagePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result->
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK with no Uri does nothing, not even the error toast.
                if(result.data?.data != null) {
                    val selectedImagePath: Uri = result.data!!.data!!
                    try {
                        val bitmap = MediaStore.Images.Media.getBitmap(requireContext().getContentResolver(), selectedImagePath);

                        // Uses the default skipped = true, so a picked image ends up as
                        // saveNewLivenessDetails(false) in the observer.
                        processOutputImage(bitmap)
                    } catch (e: IOException) {
                        // Only IOException is caught; any other failure while decoding or writing
                        // propagates.
                        Log.e(TAG, "Unable to load or save the selected image", e)
                        Toast.makeText(requireContext(), R.string.portrait_image_picker_other_image_error, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                // show some error here
                Toast.makeText(requireContext(), R.string.portrait_image_picker_other_image_error, Toast.LENGTH_SHORT).show()

                // Any result that is not RESULT_OK, such as cancelling the picker, shows the toast
                // and then goes through the camera choices again based on the current permission.
                val cameraPermissionGranted: Boolean =
                    (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)

                if (!cameraPermissionGranted) {
                    // Camera permission was denied, display a dialog
                    Firebase.analytics.logEvent(AnalyticsEvent.CAMERA_PERMISSIONS_REJECTED.eventName, null)
                    showDeniedPermissionDialog()
                } else {
                    if (hasFrontCamera(requireContext())) {
                        startLivenessCapture()
                    } else {
                        // No front camera, show the "no camera" dialog
                        showNoFrontCameraDialog()
                    }
                }
            }
        }

        // Only the CAMERA entry decides the outcome, so a denied microphone still continues; an
        // empty result map also counts as granted because permissionGranted starts true.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
                // Handle Permission granted/rejected
                var permissionGranted = true
                isGranted.entries.forEach {
                    // Example: {CAMERA=true, RECORD_AUDIO=false} leads to hasFrontCamera, while
                    // {CAMERA=false} leads to the denied dialog.
                    if (it.key == Manifest.permission.CAMERA && it.value == false)
                        permissionGranted = false
                }
                if (!permissionGranted) {
                    // Permission is denied
                    Firebase.analytics.logEvent(AnalyticsEvent.CAMERA_PERMISSIONS_REJECTED.eventName, null)
                    showDeniedPermissionDialog()
                } else {
                    // Permission is granted
                    // Camera permission was granted, check for front camera
                    if (hasFrontCamera(requireContext())) {
                        startLivenessCapture()
                    } else {
                        showNoFrontCameraDialog()
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater, not the inflater parameter; setting
        // lifecycleOwner lets the binding's expressions follow the view model's LiveData.
        binding = PortraitCaptureStepFragmentBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
            // The nested contents layout has its own model variable, so it is set separately.
            contents.model = viewModel
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Reset LiveData objects required during capture to prevent previous state info
        val navController = findNavController()
        // postValue queues the null on the main thread; both observers ignore null, so clearing
        // these keys never triggers them.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("livenessImageFilename")?.postValue(null)
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("livenessSkipped")?.postValue(null)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()
        // Key shared with processOutputImage; a non-null filename names a file in the private
        // "liveness" directory.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("livenessImageFilename")?.observe(
            viewLifecycleOwner
        ) { filename ->
            if (filename != null) {
                Log.d(TAG, "filename: $filename")
                val directory = requireContext().getDir("liveness", Context.MODE_PRIVATE)
                val file = File(directory, filename)
                val fullFileName = file.absolutePath

                //Read the image from the file and pass it to the view model
                val bitmap :Bitmap =  ImageUtility.bitmapFromFile(fullFileName, ImageUtility.MAX_FULL_IMAGE_DIMENSION)

                viewModel.saveNewBitmap(bitmap)
                Firebase.analytics.logEvent(AnalyticsEvent.PORTRAIT_CAPTURE.eventName) {
                    param("bitmap_width", "${bitmap.width}")
                    param("bitmap_height", "${bitmap.height}")
                    // byteCount is the decoded bitmap's memory size, not the file size. Example:
                    // 500000 gives "488 KB" by integer division; 3000000 gives "2.86 MB".
                    param("bitmap_file_size",
                            when {
                                bitmap.byteCount < 1024 -> "${bitmap.byteCount} B"
                                bitmap.byteCount < 1048576 -> "${bitmap.byteCount / 1024} KB"
                                else -> String.format( "%.2f MB",bitmap.byteCount / 1048576.0f)
                            })
                    param("guest_token", args.guestToken)
                }
            }
        }
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("livenessSkipped")?.observe(
            viewLifecycleOwner
        ) { skipped ->
            if (skipped != null) {
                // Inverted, so skipped = true records liveness as not passed.
                viewModel.saveNewLivenessDetails(!skipped)
            }
        }


        // Consumes BACK so it only pops this fragment; other keys pass through.
        view.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    navigateBackwards()
                    true
                }
                else -> false
            }
        }
        configureButtons()
        addObservers()

        // Runs each time the view is created, after observers and buttons are in place.
        viewModel.populateForm()
    }

    private fun configureButtons() {
        binding.backButton.setLoggedOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                navigateBackwards()
            }
        })
        binding.contents.takePhotoButton.setLoggedOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // The result arrives in requestPermissionLauncher's callback registered in
                // onCreate.
                requestCameraAndMicrophonePermissions(
                    requireActivity(),
                    requestPermissionLauncher
                )
            }
        })
        binding.nextButton.setLoggedOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
               advance()
            }
        })
    }
    /**
     * Reached when the camera is allowed but no front camera exists; the choice is assisted
     * capture or a gallery image.
     */
    private fun showNoFrontCameraDialog() {
        // No front camera, offer assisted capture or an image upload
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.no_camera_title)
            .setMessage(R.string.no_camera_message)
            .setPositiveButton(R.string.capture_photo) { dialog, _ ->
                startAssistedCapture()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.upload_image) { dialog, _ ->
                showImageSelector()
                dialog.dismiss()
            }
            .show()
    }
    /**
     * Reached when CAMERA is not granted, so the only offered path is uploading an image.
     */
    private fun showDeniedPermissionDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.no_camera_title)
            .setMessage(R.string.no_camera_message)
            .setPositiveButton(R.string.upload_image) { dialog, _ ->
                // Configure the alert dialog to upload a file
                showImageSelector()
                dialog.dismiss()
            }
            .show()
    }

    open fun addObservers() {
        viewModel.photoBitmap.observe(viewLifecycleOwner) { bitmap ->
            displayImage(bitmap)
        }

        viewModel.livenessPassed.observe(viewLifecycleOwner) { livenessPassed ->
            Log.d(TAG, "Liveness passed changed to $livenessPassed")

            val okColor = ContextCompat.getColor(requireContext(), R.color.brandPrimary)
            val warningColor = ContextCompat.getColor(requireContext(), R.color.warning)

            // Three states: null hides the status row but keeps its space, true shows the passed
            // row, and false shows the skipped row.
            if (livenessPassed != null) {
                binding.contents.livenessStatusView.visibility = View.VISIBLE
                if (livenessPassed == true) {
                    // Only the passed branch hides the take-photo button; the skipped branch
                    // leaves its visibility as it is.
                    binding.contents.takePhotoButton.visibility = View.GONE
                    binding.contents.r2wTitleTextView.text = getString(R.string.portrait_liveness_passed_title)
                    binding.contents.subtitleTextView.text = getString(R.string.portrait_liveness_passed_subtitle)

                    ImageViewCompat.setImageTintList(binding.contents.rowIconImageView, ColorStateList.valueOf(okColor))
                    binding.contents.rowIconImageView.setImageResource(R.drawable.baseline_check_circle_black_48)

                } else {
                    binding.contents.r2wTitleTextView.text = getString(R.string.portrait_liveness_skipped_title)
                    binding.contents.subtitleTextView.text = getString(R.string.portrait_liveness_skipped_subtitle)

                    ImageViewCompat.setImageTintList(binding.contents.rowIconImageView, ColorStateList.valueOf(warningColor))
                    binding.contents.rowIconImageView.setImageResource(R.drawable.baseline_cancel_black_48)
                }

            } else {
                binding.contents.livenessStatusView.visibility = View.INVISIBLE
            }
        }

        viewModel.navigateForwards.observe(viewLifecycleOwner) { it ->
            it.contentIfNotHandled?.let {
                // Runs only when contentIfNotHandled yields a value, and passes the same checkId,
                // requestId and guestToken on to the next step.
                safeNavigate(
                    PortraitCaptureStepFragmentDirections.actionPortraitCaptureStepFragmentToRightToWorkStepFragment(
                        args.checkId, args.requestId, args.guestToken
                    )
                )
            }
        }

        viewModel.authException.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                // The event's action is handed to handleAuthInterruption.
                handleAuthInterruption(it.action)
            }
        }
    }

    /**
        Public functions
    */

    override fun advance() {
        hideKeyboard()
        // The view model decides whether to advance; a move to the next screen only happens
        // through navigateForwards.
        viewModel.advance()
    }

    override fun navigateBackwards() {
        findNavController().popBackStack()
    }

    private fun displayImage(bitmap: Bitmap?) {
        // A null bitmap hides the preview and clears the image it held.
        if (bitmap != null) {
            binding.contents.photoImageView.visibility = View.VISIBLE
        } else {
            binding.contents.photoImageView.visibility = View.GONE
        }
        binding.contents.photoImageView.setImageBitmap(bitmap)
    }

    open fun startLivenessCapture() {
        safeNavigate(
            PortraitCaptureStepFragmentDirections.actionPortraitCaptureStepFragmentToLivenessFragment()
        )
    }

    open fun startAssistedCapture() {
        safeNavigate(
            PortraitCaptureStepFragmentDirections.actionPortraitCaptureStepFragmentToAssistedCaptureFragment()
        )
    }

    fun showImageSelector() {
        val selectImageIntent = Intent()
        selectImageIntent.setType("image/*")
        selectImageIntent.setAction(Intent.ACTION_GET_CONTENT)
        imagePickerLauncher.launch(selectImageIntent)
    }

    @Throws(IOException::class)
    private fun processOutputImage(outputImage: Bitmap, skipped: Boolean = true) {
        // Nothing is written or published when the fragment has no activity, which avoids
        // requireContext throwing.
        if(activity != null) {
            // A random UUID name means each pick creates a new file, so earlier files stay in the
            // directory.
            val filename = "${UUID.randomUUID()}.jpeg"

            val data = LivenessImageUtility.bitmapToBytes(outputImage)

            val directory: File = requireContext().getDir("liveness", Context.MODE_PRIVATE)
            val file = File(directory, filename)

            // use closes the stream even when write fails; the IOException then reaches the picker
            // callback, which declares it caught.
            FileOutputStream(file).use { fos ->
                fos.write(data)
            }

            //Hand the saved image filename to the observers via the saved state handle
            val navController = findNavController()
            // Setting values on this fragment's own entry triggers the observers registered in
            // onViewCreated; the filename and the skipped flag are delivered separately.
            navController.currentBackStackEntry?.savedStateHandle?.set("livenessImageFilename", filename)
            navController.currentBackStackEntry?.savedStateHandle?.set("livenessSkipped", skipped)
        }
    }

    /**
     * The OK button has no listener and only dismisses; the dialog is also cancelable.
     */
    override fun showGuidance() {
        // Configured alert dialog
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.portrait_image_guidance_title)
            .setIcon(R.drawable.outline_support_24)
            .setMessage(R.string.portrait_image_guidance)
            .setCancelable(true)
            .setPositiveButton(R.string.ok, null)
            .show() // Show the dialog
    }
}
