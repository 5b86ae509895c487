/*
 * Runs the camera screen in Compose from five snapshot-state fields. cameraAllowed picks live
 * preview or the gallery fallback, picture switches to the confirm step, and refusedBy and failed
 * raise dialogs over either view. Taking, reading and saving a picture each set loading first, run
 * in the view lifecycle scope and clear loading in finally, so the capture and gallery buttons
 * stay disabled while one runs. Subclasses supply facing, texts, overlay, validators, gallery and
 * error reporting.
 */
package com.torsarel.r2w.camera.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.torsarel.r2w.camera.components.ConfirmPhotoView
import com.torsarel.r2w.camera.features.camera.CameraFacingMode
import com.torsarel.r2w.camera.features.camera.ICameraSource
import com.torsarel.r2w.camera.features.gallery.GalleryConfig
import com.torsarel.r2w.camera.features.imagevalidator.IImageValidator
import com.torsarel.r2w.camera.features.overlay.IOverlay
import com.torsarel.r2w.camera.features.settings.SettingsConfig
import com.torsarel.r2w.camera.model.ImageCaptureButtonParams
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A camera screen: the preview with its overlay, a capture button and the gallery choice. A taken
 * picture is checked by the validators (a refused one is shown with the validator's title and
 * message, then taken again); a picture from the gallery is taken as it is. The confirm step
 * shows the picture with retake and use; use saves it as a JPEG file in the app's private
 * "document" directory, hands the file name to the screen that opened the camera (its
 * savedStateHandle, key CAPTURED_IMAGE_KEY) and goes back to it.
 */
abstract class AbstractCameraFragment : Fragment() {

    /**
     * Read each time the preview view is created and bound.
     */
    abstract val facingMode: CameraFacingMode

    @StringRes
    abstract fun genericErrorTitle(): Int

    @StringRes
    abstract fun genericErrorMessage(): Int

    abstract fun imageOverlay(): IOverlay?

    abstract fun settingsConfig(): SettingsConfig?

    abstract fun imageCaptureButtonParams(): ImageCaptureButtonParams

    /**
     * Receives each failure the screen catches: bind errors, and exceptions from taking, reading
     * or saving a picture. Each call is followed by the generic error dialog.
     */
    abstract fun recordException(error: Throwable)

    /**
     * Null removes the gallery button, the cancel button and the no-permission message.
     */
    abstract fun galleryConfig(): GalleryConfig?

    abstract fun validators(): List<IImageValidator>

    /**
     * Created once per fragment instance, so takePicture goes through the same source that bind
     * set up.
     */
    private val cameraSource: ICameraSource = ICameraSource.create()

    /**
     * Any write to these recomposes Contents. cameraAllowed is set in onCreate and again by the
     * permission result.
     */
    private var cameraAllowed by mutableStateOf(false)
    private var picture by mutableStateOf<Bitmap?>(null)
    private var loading by mutableStateOf(false)
    private var refusedBy by mutableStateOf<IImageValidator?>(null)
    private var failed by mutableStateOf(false)

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment is created. A denied request leaves cameraAllowed false, and the gallery
     * fallback is shown.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            cameraAllowed = granted
        }

    /**
     * A cancelled pick, or a result without a URI, is ignored.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                pictureFromGallery(uri)
            }
        }

    /**
     * Checks the permission on every creation, including after recreation, and asks only if it is
     * not yet granted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraAllowed = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        if (!cameraAllowed) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { Contents() }
    }

    @Composable
    open fun Contents() {
        val buttonParams = imageCaptureButtonParams()
        // Copied into a local because a delegated var cannot be smart-cast to non-null. The
        // lambdas below then hold this exact bitmap.
        val shownPicture = picture

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            if (shownPicture != null) {
                ConfirmPhotoView(
                    imageWrapper = shownPicture,
                    onUse = { usePicture(shownPicture) },
                    onRetake = { picture = null },
                    buttonParams = buttonParams,
                    loading = loading
                )
            } else {
                CameraView(buttonParams)
            }

            // Shows over the confirm step, because picture is set before validation.
            // onDismissRequest does nothing, so OK is the only way out, and it also drops the
            // picture.
            refusedBy?.let { validator ->
                AlertDialog(
                    onDismissRequest = {},
                    title = { Text(validator.title) },
                    text = { Text(validator.message) },
                    confirmButton = {
                        TextButton(onClick = {
                            refusedBy = null
                            picture = null
                        }) { Text(buttonParams.ok) }
                    }
                )
            }

            // Unlike the refusal dialog, this one can be dismissed from outside, and it leaves
            // picture unchanged.
            if (failed) {
                AlertDialog(
                    onDismissRequest = { failed = false },
                    title = { Text(stringResource(genericErrorTitle())) },
                    text = { Text(stringResource(genericErrorMessage())) },
                    confirmButton = {
                        TextButton(onClick = { failed = false }) { Text(buttonParams.ok) }
                    }
                )
            }
        }
    }

    @Composable
    private fun CameraView(buttonParams: ImageCaptureButtonParams) {
        val gallery = galleryConfig()
        val overlay = imageOverlay()
        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = buttonParams.brandColor,
            contentColor = buttonParams.actionColor
        )

        Column(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // The AndroidView enters composition only once permission is granted, so a grant
                // that arrives later still creates and binds the preview.
                if (cameraAllowed) {
                    AndroidView(
                        factory = { context ->
                            PreviewView(context).also { previewView ->
                                cameraSource.bind(previewView, viewLifecycleOwner, facingMode) { error ->
                                    recordException(error)
                                    failed = true
                                }
                            }
                        },
                        modifier = Modifier.fillMaxSize()
                    )
                    overlay?.Overlay(Modifier.fillMaxSize())
                } else if (gallery != null) {
                    Text(
                        text = gallery.noPermissionMessage,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(24.dp)
                    )
                }
            }

            Row(
                modifier = Modifier
                    .height(buttonParams.height.dp)
                    .padding(8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                if (gallery != null) {
                    // Shown only while the camera is refused, giving a way back when the gallery
                    // is the only source.
                    if (!cameraAllowed) {
                        Button(
                            onClick = { NavHostFragment.findNavController(this@AbstractCameraFragment).popBackStack() },
                            modifier = Modifier.fillMaxHeight(),
                            colors = buttonColors
                        ) { Text(gallery.cancelText.uppercase()) }
                    }
                    Button(
                        onClick = { openGallery(gallery) },
                        modifier = Modifier.fillMaxHeight(),
                        enabled = !loading,
                        colors = buttonColors
                    ) { Text(gallery.buttonText.uppercase()) }
                }
                if (cameraAllowed) {
                    Button(
                        onClick = { takePicture() },
                        modifier = Modifier.fillMaxHeight(),
                        enabled = !loading,
                        colors = buttonColors
                    ) { Text(buttonParams.capture.uppercase()) }
                }
            }
        }
    }

    /**
     * Validators run in list order and stop at the first refusal. An empty list accepts every
     * picture.
     */
    private fun takePicture() {
        loading = true
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val taken = cameraSource.takePicture()
                picture = taken
                // The first validator that refuses the picture is the one whose message is shown.
                refusedBy = validators().firstOrNull { !it.validate(taken) }
            } catch (e: Exception) {
                recordException(e)
                failed = true
            } finally {
                loading = false
            }
        }
    }

    /**
     * The picked image comes back through galleryLauncher.
     */
    private fun openGallery(gallery: GalleryConfig) {
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        galleryLauncher.launch(Intent.createChooser(pick, gallery.chooserTitle))
    }

    /**
     * Gallery pictures skip the validators. A null stream fails at !!, and an undecodable file
     * makes decodeStream return null so error() throws. Both cases end in the generic error
     * dialog.
     */
    private fun pictureFromGallery(uri: Uri) {
        loading = true
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                picture = withContext(Dispatchers.IO) {
                    requireContext().contentResolver.openInputStream(uri)!!.use {
                        BitmapFactory.decodeStream(it)
                    } ?: error("No image at $uri")
                }
            } catch (e: Exception) {
                recordException(e)
                failed = true
            } finally {
                loading = false
            }
        }
    }

    /**
     * The random UUID name keeps saves from overwriting each other. The JPEG quality is 90 out of
     * 100.
     */
    private fun usePicture(bitmap: Bitmap) {
        loading = true
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val dir = requireContext().getDir("document", Context.MODE_PRIVATE)
                val file = File(dir, "${UUID.randomUUID()}.jpg")
                withContext(Dispatchers.IO) {
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                }
                val navController = NavHostFragment.findNavController(this@AbstractCameraFragment)
                // Only the file name is handed back, so the reader must resolve it against the
                // same private "document" directory. With no previous entry, the name is dropped
                // but the screen still closes.
                navController.previousBackStackEntry?.savedStateHandle?.set(CAPTURED_IMAGE_KEY, file.name)
                navController.popBackStack()
            } catch (e: Exception) {
                recordException(e)
                failed = true
            } finally {
                loading = false
            }
        }
    }

    companion object {
        const val CAPTURED_IMAGE_KEY = "capturedImage"
    }
}
