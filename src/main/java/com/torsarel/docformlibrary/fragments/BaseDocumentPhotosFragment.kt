/*
 * Drives the photo step of a document form: it shows the document's name and a two-column grid of
 * its images, and reacts to the view model's loading state, image list and navigation events.
 * Subclasses supply the view model and the camera, photo-view and next-step actions, while the
 * view model decides when to go back or on to the details. advance checks the photo rule before
 * asking the view model to finish. The document's descriptor is looked up from the arguments each
 * time it is needed.
 */
package com.torsarel.docformlibrary.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.torsarel.docformlibrary.R
import com.torsarel.docformlibrary.adapters.DocumentImageRecyclerViewAdapter
import com.torsarel.docformlibrary.databinding.FragmentDocumentPhotosBinding
import com.torsarel.docformlibrary.model.DocumentFormArguments
import com.torsarel.docformlibrary.viewmodels.BaseDocumentPhotosViewModel
import com.torsarel.rtw.model.documents.PhotoBehaviour

/**
 * Shows the photos taken of a document and lets the user take more; the app opens the camera and
 * the next screen.
 */
abstract class BaseDocumentPhotosFragment : Fragment() {

    abstract val viewModel: BaseDocumentPhotosViewModel

    private lateinit var args: DocumentFormArguments

    private var _binding: FragmentDocumentPhotosBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    protected val binding: FragmentDocumentPhotosBinding
        get() = _binding!!

    /**
     * Must be called before onCreate.
     */
    fun setArgs(args: DocumentFormArguments) {
        this.args = args
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDocumentPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = binding.contentDocumentPhotos
        content.titleTextView.text = documentDescriptor().documentName
        content.documentImageGridView.layoutManager = GridLayoutManager(requireContext(), 2)
        content.takePhotoButton.setOnClickListener { launchCamera() }

        // Only the discard item is consumed; other items return false and stay unhandled here.
        binding.bottomAppBar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_discard) {
                viewModel.discardDocument(args.documentId)
                true
            } else {
                false
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            content.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
        // Each new list replaces the whole adapter rather than updating the old one.
        viewModel.documentImageGridItems.observe(viewLifecycleOwner) { items ->
            content.documentImageGridView.adapter = DocumentImageRecyclerViewAdapter(items) { showDocumentPhoto(it) }
        }
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            // Reading contentIfNotHandled marks the event handled, so a value that is delivered
            // again when the view is recreated does not pop the back stack a second time.
            if (it.contentIfNotHandled != null) {
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
        viewModel.navigateDocumentDetails.observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled != null) {
                imageCaptureStepComplete()
            }
        }

        // Runs on each onViewCreated, so the images are loaded again whenever the view is rebuilt,
        // for example on return from the back stack.
        viewModel.loadImages(args.documentId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Needs the binding, so it can only be called while the view exists.
     */
    fun initBottomAppBar(navClickListener: View.OnClickListener, fabClickListener: View.OnClickListener) {
        binding.bottomAppBar.setNavigationOnClickListener(navClickListener)
        binding.fab.setOnClickListener(fabClickListener)
    }

    /**
     * Goes on to the details once the document has the photos it needs.
     */
    fun advance() {
        val photosRequired = documentDescriptor().photoBehaviour == PhotoBehaviour.PHOTOS_REQUIRED
        // With PHOTOS_REQUIRED and a list that is not loaded or is empty, the user only gets a
        // message. With two images, or with any other photo behaviour, the view model is asked to
        // finish.
        if (photosRequired && viewModel.documentImageGridItems.value.isNullOrEmpty()) {
            // The message is one of the app's resources, which the library's R does not list.
            Snackbar.make(binding.root, com.torsarel.precheck.R.string.document_photos_required, Snackbar.LENGTH_LONG).show()
            return
        }
        viewModel.finishAddingPhotos(args.documentId)
    }

    private fun documentDescriptor() = args.documentLibrary.rightcheckLibrary
        .documentDescriptorWithIdInCategory(args.descriptorId, args.categoryId)

    abstract fun imageCaptureStepComplete()

    abstract fun launchCamera()

    abstract fun showDocumentPhoto(documentImageId: String)
}
