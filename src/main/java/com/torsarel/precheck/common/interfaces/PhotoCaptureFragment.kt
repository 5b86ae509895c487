/*
 * Lets photo-capture screens show a captured or stored document photo and open the camera.
 * precheckPhotoView listens for an image file name handed back through the current back stack
 * entry's saved-state key "capturedImage" and decodes it into a bitmap sent to setCapturedImage.
 * With no such name and no bitmap yet, it fetches the stored document image instead. It then draws
 * PrecheckPhotoCapturePage from the caller's state, while launchCamera navigates to the camera
 * screen.
 */
package com.torsarel.precheck.common.interfaces

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.safeNavigate

import com.torsarel.precheck.R
import com.torsarel.precheck.common.buttons.ButtonParams
import com.torsarel.precheck.common.compose.components.PrecheckPhotoCapturePage
import com.torsarel.precheck.common.extensions.getTAG
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.image.DocumentImageService
import com.torsarel.precheck.image.ImageUtility
import com.torsarel.r2w.camera.model.getImage

import java.io.File

abstract class PhotoCaptureFragment : LoggingFragment()  {


    /**
     * The bitmap is held by the caller: this function only reports new images through
     * setCapturedImage and shows whatever capturedImage it is given. The caller must pass the
     * value it stored back in for the image to appear.
     */
    @Composable
    fun AuthStateScope.precheckPhotoView(
        modifier: Modifier = Modifier,
        next: ButtonParams = ButtonParams(stringResource(id = R.string.next)) {},
        back: ButtonParams = ButtonParams(stringResource(id = R.string.back)) {},
        loading: Boolean,
        title: String = "Title",
        instruction: String = "Instruction Message",
        captureButtonClick: () -> Unit,
        capturedImage: Bitmap?,
        setCapturedImage: (Bitmap) -> Unit,
        capturedImageError: String?,
        sampleImage: Int?,
        colorFilter: ColorFilter?,
        documentImageId: String?

    ) {


        // Use the image path handed back by the camera screen, or else load the stored document image
        LaunchedEffect(true) {
            // Key true keeps this effect from relaunching on recomposition, so the observer below
            // is registered once. The stored image is loaded whenever no path has been handed
            // back yet.
            val handleLiveData = findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("capturedImage")

            if (handleLiveData != null) {

                // Observing with viewLifecycleOwner ties the observer to the fragment's view, so
                // it stops receiving updates once that view is destroyed.
                handleLiveData.observe(
                    viewLifecycleOwner
                ) { result ->

                    val dir: File = requireContext().getDir("document", Context.MODE_PRIVATE)
                    // The result is read as a file name relative to the app-private "document"
                    // directory, so "front.jpg" resolves to front.jpg inside that directory.
                    val capturedImageFile = File(dir, result)

                    setCapturedImage(
                        ImageUtility.bitmapFromFile(
                            capturedImageFile.absolutePath,
                            ImageUtility.MAX_FULL_IMAGE_DIMENSION)
                    )

                }
            }
            if (handleLiveData?.value == null) {
                // capturedImage here is the value from the first composition, since the effect
                // never relaunches; a bitmap already present at that point skips the fetch.
                if (capturedImage == null)
                {
                    if(documentImageId != null)
                    {

                        // The stored image is fetched inside doSuspendAuthenticatedAction, and a
                        // null documentImageId means there is nothing stored to load.
                        doSuspendAuthenticatedAction {
                            val documentImageResult = DocumentImageService.instance.fetch(documentImageId)

                            val imageBytes = documentImageResult.imageData?.bytes

                            // A result without image bytes sets nothing, so the page keeps showing
                            // no image.
                            if (imageBytes != null) {
                                setCapturedImage(imageBytes.getImage())
                            }

                        }

                    }
                }

            }
        }

        PrecheckPhotoCapturePage(
            modifier = modifier,
            next = next,
            back = back,
            loading = loading,
            title = title,
            instruction = instruction,
            image = capturedImage,
            captureButtonClick = captureButtonClick,
            captureImageError = capturedImageError,
            sampleImage = sampleImage,
            sampleImageColorFilter = colorFilter
        )

    }


    fun launchCamera(
        activity: Activity,
        documentDescriptorId: String
    ) {
        Log.d(getTAG(), "Launching camera.")
        // The camera screen's result comes back through the saved-state key that precheckPhotoView
        // observes.
        safeNavigate(R.id.cameraCaptureFragment)
    }
}
