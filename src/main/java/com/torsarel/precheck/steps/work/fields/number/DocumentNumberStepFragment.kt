/*
 * Shows a Compose page where the user enters the number of a right-to-work document, then moves on
 * to the expiry-date step. Arguments are copied in onCreate through putArgs, and Contents reads
 * them, so putArgs must run before the view is built. DocumentForm loads the document by
 * args.documentId and feeds it to a validated text field. The Next button fires a shared submit
 * trigger, and a successful submission reaches advance, which forwards the same ids to the next
 * destination.
 */
package com.torsarel.precheck.steps.work.fields.number

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.R
import com.torsarel.precheck.common.autoRelease.viewBindings
import com.torsarel.precheck.common.buttons.ButtonParams
import com.torsarel.precheck.common.compose.errors.useErrorDialog
import com.torsarel.precheck.common.compose.form.rememberFormSubmitTrigger
import com.torsarel.precheck.common.compose.form.setSubmitFormTrigger
import com.torsarel.precheck.common.compose.form.fields.FormTextField
import com.torsarel.precheck.common.compose.form.types.DocumentForm
import com.torsarel.precheck.common.compose.precheck_page.PrecheckPage
import com.torsarel.precheck.common.compose.validators.DocumentNumberValidator
import com.torsarel.precheck.common.compose.validators.MultipleValidator
import com.torsarel.precheck.common.compose.validators.NotEmptyValidator
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.databinding.FragmentDocumentNumberBinding
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.resources.PrecheckTheme
import com.torsarel.precheck.steps.work.RightToWorkDocumentType

/**
 * Open so that subclasses can override putArgs, nextText and advance to reuse this page with
 * different arguments, button text or destination.
 */
open class DocumentNumberStepFragment : LoggingFragment() {
    private val passedArgs: DocumentNumberStepFragmentArgs by navArgs()
    /**
     * Fills the lateinit args; if it has not run, reading args.documentId in Contents throws
     * UninitializedPropertyAccessException.
     */
    open fun putArgs() { args = passedArgs }
    lateinit var args: DocumentNumberStepFragmentArgs

    protected var binding: FragmentDocumentNumberBinding by viewBindings()

    /**
     * String resource id for the Next button label, read by Contents.
     */
    open val nextText = R.string.next

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here, before onCreateView, so that args is set by the time the composition reads
        // it.
        putArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, not the fragment's
        // own lifecycle.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { PrecheckTheme { Contents() } }
    }


    @Composable
    fun Contents() {
        // The same trigger is registered inside the form by setSubmitFormTrigger and fired by the
        // Next button, linking the button to form submission.
        var submitFormTrigger = rememberFormSubmitTrigger<DocumentEntity>()
        var dialog = useErrorDialog()
        var coroutineScope = rememberCoroutineScope()
        // Holds a string resource id that survives configuration changes; it starts as the default
        // realm and is replaced once the document type is known, which recomposes the title and
        // instructions.
        var realm by rememberSaveable {mutableIntStateOf(R.string.document_realm_default) }
        PrecheckPage(title = stringResource(
            R.string.document_number_title, stringResource(realm)
        ),
            instruction = stringResource(R.string.document_number_instructions, stringResource(realm)),
            contents = { loading, setLoading ->
                DocumentForm(id = args.documentId, setLoading = setLoading, contents = {document ->
                    document?.documentType?.let { type ->
                        realm = RightToWorkDocumentType.valueOf(type).resourceDisplayName
                    }
                    setSubmitFormTrigger(submitFormTrigger)
                    val localizedDocName = document?.documentType?.let { type ->
                        RightToWorkDocumentType.valueOf(type).resourceDisplayName
                    } ?: R.string.document_realm_default
                    val localizedDocTitle = stringResource(localizedDocName)
                    FormTextField(
                        updatedField = DocumentEntity::documentNumber,
                        loading = loading,
                        initialValue = document?.documentNumber,
                        validator = MultipleValidator(
                            NotEmptyValidator(
                                R.string.document_number_required_error,
                                arrayOf(localizedDocTitle),
                            ),
                            DocumentNumberValidator(
                                nationality = document?.nationality,
                                documentName = localizedDocTitle,
                            ),
                        ),
                        localUpdateRecordRequestEditor = { request, value -> request.documentNumber = value },
                        hint = R.string.document_number_hint,
                        hintPlaceholders = arrayOf(localizedDocTitle),
                    )
                })
            },

            nextButton = ButtonParams(
                text = stringResource(nextText),
                onClick = {
                    submitFormTrigger.triggerSubmission(::advance, onError = dialog::genericError, inScope = coroutineScope)
                },
            ), backButton = ButtonParams(
                text = stringResource(R.string.back),
                null,
                onClick = ::navigateBackwards,
            )
        )
    }

    /**
     * Hides the keyboard first, then navigates to the expiry-date step, passing sender,
     * documentId, checkId, requestId and guestToken unchanged from args.
     */
    open fun advance(document: DocumentEntity) {
        hideKeyboard()
        findNavController().safeNavigate(
            DocumentNumberStepFragmentDirections.actionDocumentNumberCaptureFragmentToExpiryDateCaptureFragment(
                sender = args.sender,
                documentId = args.documentId,
                checkId = args.checkId,
                requestId = args.requestId,
                guestToken = args.guestToken,
            )
        )
    }

    /**
     * Pops the back stack, returning to the previous destination without submitting the form.
     */
    fun navigateBackwards() { findNavController().popBackStack() }
}
