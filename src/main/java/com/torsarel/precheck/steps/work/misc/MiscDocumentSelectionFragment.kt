/*
 * Lets the user pick a right-to-work document type, either for a document that already exists or
 * for one about to be captured. onCreateView picks the flow from whether a documentId argument was
 * passed. Each flow narrows allValues by the optional locked type and creates a submit trigger.
 * The trigger is registered inside the form and fired by the page's next button. On a successful
 * submission, the existing-document flow links the document to the check in the backend and
 * returns to the sender. The new-document flow instead navigates to the capture screen, passing
 * along the chosen type.
 */
package com.torsarel.precheck.steps.work.misc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.safeNavigate
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.common.buttons.ButtonParams
import com.torsarel.precheck.common.compose.errors.useErrorDialog
import com.torsarel.precheck.common.compose.form.rememberFormSubmitTrigger
import com.torsarel.precheck.common.compose.form.setSubmitFormTrigger
import com.torsarel.precheck.common.compose.form.fields.FormDropdownField
import com.torsarel.precheck.common.compose.form.types.DocumentForm
import com.torsarel.precheck.common.compose.form.types.RealmDetachedForm
import com.torsarel.precheck.common.compose.precheck_page.PrecheckPage
import com.torsarel.precheck.common.compose.validators.NotEmptyValidator
import com.torsarel.precheck.common.interfaces.AuthenticatedActionProvider
import com.torsarel.precheck.common.interfaces.AuthStateScope
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.resources.PrecheckTheme
import com.torsarel.precheck.steps.work.RightToWorkDocumentType

class MiscDocumentSelectionFragment : LoggingFragment() {
    /**
     * Navigation arguments read here are documentId, lockedDocumentType (compared against enum
     * names), checkId and sender (the destination to return to).
     */
    private val args: MiscDocumentSelectionFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than the
            // fragment's, so it is torn down when the view is destroyed on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                PrecheckTheme {
                    // The existing-document branch relies on this check, because it dereferences
                    // documentId with !! when building its form.
                    if (args.documentId == null) {
                        NewDocumentContents()
                    } else {
                        ExistingDocumentContents()
                    }
                }
            }
        }
    }

    @Composable
    fun ExistingDocumentContents() {
        // Only offer the locked document type when one is set
        val displayedValues = if (args.lockedDocumentType != null) {
            // The enum name is matched against the string argument, so "EXPIRED_PASSPORT" leaves a
            // single option. A name that is not in allValues leaves the dropdown with no options.
            allValues.filter { it.name == args.lockedDocumentType }
        } else {
            allValues
        }
        val setDispatchError = useErrorDialog()
        val submitScope = rememberCoroutineScope()
        // The trigger is typed on DocumentEntity because the form edits a stored document. Its
        // onSuccess receives that entity, which is then handed to advanceExistingDocument.
        val submitFormTrigger = rememberFormSubmitTrigger<DocumentEntity>()

        // advanceExistingDocument is an extension on AuthStateScope, so it can only be called from
        // inside this provider's content; the new-document flow does not need it.
        AuthenticatedActionProvider {
            PrecheckPage(
                title = stringResource(R.string.misc_document_title),
                instruction = stringResource(R.string.misc_document_select_instruction),
                nextButton = ButtonParams(
                    text = stringResource(R.string.save),
                    onClick = {
                        submitFormTrigger.triggerSubmission(
                            onSuccess = { advanceExistingDocument(it) },
                            onError = setDispatchError::genericError,
                            inScope = submitScope
                        )
                    }
                ),
                backButton = ButtonParams(
                    text = stringResource(R.string.back),
                    onClick = { findNavController().popBackStack() }
                ),
                contents = { isSubmitting, setLoading ->
                    DocumentForm(args.documentId!!, setLoading) {
                        // Must run inside the form so that the next button's trigger submits this
                        // particular form.
                        setSubmitFormTrigger(submitFormTrigger)
                        // The editor writes the enum's name string into the update request, while
                        // the field itself reads DocumentEntity::documentType.
                        FormDropdownField(
                            updatedField = DocumentEntity::documentType,
                            loading = isSubmitting,
                            possibleValues = displayedValues,
                            validator = NotEmptyValidator(R.string.document_required),
                            hint = R.string.no_type_selected_error,
                            localUpdateRecordRequestEditor = { request, type ->
                                request.documentType = type!!.name
                            }
                        )
                    }
                }
            )
        }
    }

    @Composable
    fun NewDocumentContents() {
        // Only offer the locked document type when one is set
        val displayedValues = if (args.lockedDocumentType != null) {
            allValues.filter { it.name == args.lockedDocumentType }
        } else {
            allValues
        }
        val setDispatchError = useErrorDialog()
        val submitScope = rememberCoroutineScope()
        // A new document has no stored entity yet, so the form edits a SelectionWrapper that the
        // RealmDetachedForm factory creates fresh.
        val submitFormTrigger = rememberFormSubmitTrigger<SelectionWrapper>()

        PrecheckPage(
            title = stringResource(R.string.misc_document_title),
            instruction = stringResource(R.string.misc_document_select_instruction),
            nextButton = ButtonParams(
                text = stringResource(R.string.next),
                onClick = {
                    submitFormTrigger.triggerSubmission(
                        onSuccess = { advanceNewDocument(it) },
                        onError = setDispatchError::genericError,
                        inScope = submitScope
                    )
                }
            ),
            backButton = ButtonParams(
                text = stringResource(R.string.back),
                onClick = { findNavController().popBackStack() }
            ),
            contents = { isSubmitting, setLoading ->
                RealmDetachedForm({ SelectionWrapper() }, setLoading) {
                    setSubmitFormTrigger(submitFormTrigger)
                    // Unlike the existing flow, the selection is kept as the enum value itself,
                    // since it is later passed to navigation as selectedDocumentType.
                    FormDropdownField(
                        updatedField = SelectionWrapper::selected,
                        loading = isSubmitting,
                        possibleValues = displayedValues,
                        validator = NotEmptyValidator(R.string.no_type_selected_error),
                        hint = R.string.misc_document_select_button,
                        localUpdateRecordRequestEditor = { wrapper, type ->
                            wrapper.selected = type
                        }
                    )
                }
            }
        )
    }

    /**
     * Runs the backend call through doSuspendAuthenticatedAction and uses its result to decide
     * whether to leave. A null response means no navigation happens, so the user stays on this
     * page.
     */
    suspend fun AuthStateScope.advanceExistingDocument(doc: DocumentEntity?) {
        // Associate document in backend
        val response = doSuspendAuthenticatedAction {
            PrecheckService.getInstance().addDocumentToCheck(
                doc!!.documentId!!,
                args.checkId
            )
        }

        // Passing inclusive = false pops everything above the sender destination but keeps sender
        // itself on top.
        if (response != null) {
            // Return to the page that started the process
            findNavController().popBackStack(args.sender, false)
        }
    }

    /**
     * Forwards sender and checkId unchanged so the capture screen can later return to the same
     * origin and attach to the same check.
     */
    fun advanceNewDocument(selectionWrapper: SelectionWrapper?) {
        val action = MiscDocumentSelectionFragmentDirections.actionMiscDocumentSelectionFragmentToMiscDocumentCaptureFragment(
            sender = args.sender,
            checkId = args.checkId,
            selectedDocumentType = selectionWrapper!!.selected!!
        )

        safeNavigate(action)
    }

    /**
     * A mutable holder that gives the form a field to bind to before any document entity exists.
     */
    class SelectionWrapper {
        var selected: RightToWorkDocumentType? = null
    }

    /**
     * The order of this list is the order in which the dropdown shows the five types.
     * lockedDocumentType can only narrow this list, never add to it.
     */
    val allValues: List<RightToWorkDocumentType> = listOf(
        RightToWorkDocumentType.BIRTH_CERTIFICATE,
        RightToWorkDocumentType.CERTIFICATE_OF_REGISTRATION,
        RightToWorkDocumentType.PASSPORT_WITH_VISA_ENDORSEMENT,
        RightToWorkDocumentType.UK_HOME_OFFICE_DOCUMENT,
        RightToWorkDocumentType.EXPIRED_PASSPORT
    )
}
