/*
 * Shows a document's details form for a check and finishes the document through
 * DocumentDetailsViewModel. The navigation arguments feed both the view model factory and the form
 * state of the base class. onViewCreated wires the back and complete buttons, observes the view
 * model's error, form-error and navigation streams, and then asks it to load the details.
 * Finishing the document either returns to the stored previous destination or moves on to
 * biometric capture with the same check and document ids.
 */
package com.torsarel.precheck.steps.document.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.safeNavigate
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torsarel.docformlibrary.fragments.DocumentDetailsFormFragment
import com.torsarel.docformlibrary.utilities.DebouncedFormOnClickListener
import com.torsarel.precheck.R
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.steps.document.viewmodels.DocumentDetailsViewModel
import com.torsarel.precheck.steps.document.viewmodels.DocumentDetailsViewModelFactory

class DocumentDetailsFragment : DocumentDetailsFormFragment() {
    private val fragArgs: DocumentDetailsFragmentArgs by navArgs()

    /**
     * The factory builds this lazily from the form arguments on first access, so fragArgs must be
     * readable from the fragment's arguments by then.
     */
    override val viewModel: DocumentDetailsViewModel by viewModels {
        DocumentDetailsViewModelFactory(
            fragArgs.formArgs.checkId,
            fragArgs.formArgs.documentId,
            fragArgs.formArgs.descriptorId,
            fragArgs.formArgs.categoryId,
            fragArgs.formArgs.documentLibrary.rightcheckLibrary
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs before onViewCreated, so storing the arguments on the base class here lets
        // the navigateForwards observer read previousDestinationId.
        args = fragArgs.formArgs
        documentLibrary = args.documentLibrary.rightcheckLibrary
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contentDocumentDetails.titleTextView.visibility = View.VISIBLE

        // The first listener goes back one screen, and the second asks the view model to complete
        // the document.
        initBottomAppBar(
            object : DebouncedFormOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    findNavController().popBackStack()
                }
            },
            object : DebouncedFormOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    viewModel.completeDocument()
                }
            }
        )

        with(viewModel) {
            error.observe(viewLifecycleOwner) {
                it.contentIfNotHandled?.let { exception ->
                    displayErrorDialog(exception.localizedMessage ?: getString(R.string.no_message))
                }
            }

            formError.observe(viewLifecycleOwner) {
                // This only refreshes the whole field list; the error value itself is not read
                // here.
                documentFieldsAdapter?.notifyDataSetChanged()
            }

            navigateForwards.observe(viewLifecycleOwner) {
                // With inclusive = false, everything above previousDestinationId is popped and
                // that destination stays showing.
                findNavController().popBackStack(this@DocumentDetailsFragment.args.previousDestinationId, inclusive = false)
            }

            navigateToBiometricCapture.observe(viewLifecycleOwner) {
                // Navigation happens only when contentIfNotHandled yields a value.
                if (it.contentIfNotHandled != null) {
                    val action = DocumentDetailsFragmentDirections.actionDocumentDetailsFragmentToBiometricCapture(
                        fragArgs.formArgs.previousDestinationId,
                        fragArgs.formArgs.documentId,
                        fragArgs.formArgs.checkId,
                        fragArgs.requestId,
                        fragArgs.guestToken
                    )
                    safeNavigate(action)
                }
            }

            viewModel.loadDocumentDetails()
        }
    }

    private fun displayErrorDialog(errorMessage: String?) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.error)
            .setCancelable(true)
            .apply {
                // If the message is null, this falls back to R.string.no_err_msg.
                val message = errorMessage ?: requireContext().getString(R.string.no_err_msg)
                setMessage(message)
                setPositiveButton(R.string.ok, null)
            }
            .show()
    }

    /**
     * This base-form hook calls the same view model method as the bottom-bar complete button.
     */
    override fun completeDocument() {
        viewModel.completeDocument()
    }
}
