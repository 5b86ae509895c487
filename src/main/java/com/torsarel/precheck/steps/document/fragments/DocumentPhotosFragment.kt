/*
 * Shows a document's photos and turns each image captured on the camera screen into a stored image
 * entity for that document. The camera is opened by navigating away, and the result comes back as
 * a file name under the "capturedImage" key of this screen's back stack entry. That name is
 * resolved to a file, decoded, stored against the document id from the navigation arguments, and
 * then the view model reloads the images. Injection and setArgs must run before super.onCreate.
 * The bottom bar's navigation button pops back, and its action button calls advance().
 */
package com.torsarel.precheck.steps.document.fragments

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.safeNavigate

import com.torsarel.docformlibrary.fragments.BaseDocumentPhotosFragment
import com.torsarel.docformlibrary.utilities.DebouncedFormOnClickListener
import com.torsarel.docformlibrary.viewmodels.BaseDocumentPhotosViewModel
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.image.DocumentImageService
import com.torsarel.precheck.image.ImageUtility

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

class DocumentPhotosFragment : BaseDocumentPhotosFragment() {

    @Inject
    lateinit var documentImageService: DocumentImageService

    @Inject
    override lateinit var viewModel: BaseDocumentPhotosViewModel

    private val fragArgs: DocumentPhotosFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and setArgs run before super.onCreate, so the injected fields and the form
        // arguments are already set while the base class's onCreate runs.
        PrecheckApplication.instance.appComponent.inject(this)
        setArgs(fragArgs.formArgs)
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The key is read from this screen's own back stack entry, so the value is seen once
        // navigation returns here; with no current entry, nothing is observed.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<String>("capturedImage")?.observe(viewLifecycleOwner) { fileName ->
            // The handed-back name is consumed once so a recreated view does not store it again.
            savedStateHandle?.remove<String>("capturedImage")
            // getDir returns, creating it if needed, the app-private directory for "document", and
            // the received name is resolved inside it.
            val dir = requireContext().getDir("document", Context.MODE_PRIVATE)
            val file = File(dir, fileName)

            // Start a coroutine to store the captured image and reload the images
            viewLifecycleOwner.lifecycleScope.launch {
                // Retrieve the bitmap from file and convert it to bytes
                val bitmap = ImageUtility.bitmapFromFile(file.absolutePath, ImageUtility.MAX_FULL_IMAGE_DIMENSION)
                val imageBytes = ImageUtility.bitmapToBytes(bitmap)

                val documentId = fragArgs.formArgs.documentId
                // The reload is only started after this create call returns, so it runs after the
                // store has been requested.
                documentImageService.createImageEntityForDocument(imageBytes, documentId)
                viewModel.loadImages(fragArgs.formArgs.documentId)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contentDocumentPhotos.titleTextView.visibility = View.VISIBLE

        // offset photo content container 16dp from the top
        val photosContentContainer = binding.contentDocumentPhotos.photosContentContainer
        val photosContainerLayoutParams =
            photosContentContainer.layoutParams as ConstraintLayout.LayoutParams
        // Converts 16dp to pixels with the system density: at density 2.0 this gives 32 px, and at
        // 2.625 it gives 42.0, truncated by toInt to 42.
        val offset = (16 * Resources.getSystem().displayMetrics.density).toInt()
        // setMargins replaces all four margins, so any start, end or bottom margin from the layout
        // is reset to 0.
        photosContainerLayoutParams.setMargins(0, offset, 0, 0)
        // Assigning the params back makes the view pick up the changed margin.
        photosContentContainer.layoutParams = photosContainerLayoutParams

        initBottomAppBar(
            navClickListener = object: DebouncedFormOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    findNavController().popBackStack()
                }
            },

            fabClickListener = object: DebouncedFormOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    advance()
                }
            }
        )
    }

    /**
     * Moves on to the details screen with the same form arguments, request id and guest token this
     * screen received.
     */
    override fun imageCaptureStepComplete() {
        val direction =
            DocumentPhotosFragmentDirections.actionDocumentPhotosFragmentToDocumentDetails(
                fragArgs.formArgs, fragArgs.requestId, fragArgs.guestToken
            )
        safeNavigate(direction)
    }

    /**
     * The camera destination takes no arguments; its result comes back only through the
     * "capturedImage" key observed in onCreateView.
     */
    override fun launchCamera() {
        val direction =
            DocumentPhotosFragmentDirections.actionDocumentPhotosFragmentToCameraCaptureFragment()
        safeNavigate(direction)
    }

    /**
     * Deliberately does nothing, so a request to show a single photo has no effect on this screen.
     */
    override fun showDocumentPhoto(documentImageId: String) {}

}
