/*
 * Drives the details step of a document form: it lists the document's fields through
 * DocumentFieldsAdapter, shows loading, and handles discard and back navigation from the view
 * model. Each new field list from the view model builds a new adapter whose error callback reads
 * the view model's current form error. The fragment is also the adapter's interaction listener and
 * passes each picked value on to the view model.
 */
package com.torsarel.docformlibrary.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsarel.docformlibrary.R
import com.torsarel.docformlibrary.adapters.DocumentFieldsAdapter
import com.torsarel.docformlibrary.databinding.FragmentDocumentDetailsBinding
import com.torsarel.docformlibrary.model.DocumentFormArguments
import com.torsarel.docformlibrary.utilities.DocumentFieldInteractionListener
import com.torsarel.docformlibrary.viewmodels.DocumentDetailsFormViewModel
import com.torsarel.rtw.RightcheckLibrary
import com.torsarel.rtw.model.fields.PopulatedFieldDescriptor

/**
 * Shows the library's fields of a document for the user to fill; the app completes the document.
 * [args] and [documentLibrary] must be set in onCreate.
 */
abstract class DocumentDetailsFormFragment : Fragment(), DocumentFieldInteractionListener {

    abstract val viewModel: DocumentDetailsFormViewModel

    lateinit var args: DocumentFormArguments

    lateinit var documentLibrary: RightcheckLibrary

    /**
     * Rebuilt each time the field list changes and cleared with the view, since it holds the
     * activity.
     */
    var documentFieldsAdapter: DocumentFieldsAdapter? = null

    private var _binding: FragmentDocumentDetailsBinding? = null
    protected val binding: FragmentDocumentDetailsBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDocumentDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = binding.contentDocumentDetails
        content.titleTextView.text = viewModel.documentDescriptor.documentName
        content.fieldRecyclerView.layoutManager = LinearLayoutManager(requireContext())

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
        // A field shows an error only when its document property equals that of the current form
        // error. The error is read as rows are bound, and nothing here observes formError to
        // rebind the rows when it changes.
        viewModel.fields.observe(viewLifecycleOwner) { fields ->
            documentFieldsAdapter = DocumentFieldsAdapter(fields, this, requireActivity(), documentLibrary) { field ->
                viewModel.formError.value
                    ?.takeIf { it.documentProperty == field.fieldDescriptor.documentProperty }
                    ?.message
            }
            content.fieldRecyclerView.adapter = documentFieldsAdapter
        }
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled != null) {
                // contentIfNotHandled consumes the event, so the back stack is popped only once
                // for it.
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped together with the binding so that nothing keeps the adapter, and through it the
        // activity, past the life of the view.
        documentFieldsAdapter = null
        _binding = null
    }

    fun initBottomAppBar(navClickListener: View.OnClickListener, fabClickListener: View.OnClickListener) {
        binding.bottomAppBar.setNavigationOnClickListener(navClickListener)
        binding.fab.setOnClickListener(fabClickListener)
    }

    override fun fieldUpdatedWithValue(value: String, field: PopulatedFieldDescriptor) {
        // The value itself is already stored in the field; the view model is only told that a
        // field changed.
        viewModel.fieldUpdated()
    }

    abstract fun completeDocument()
}
