/*
 * Hosts a Compose page in which the user picks a passport nationality for a document and then
 * moves on to document number capture. onCreateView puts the themed Contents into a ComposeView.
 * In Contents, the page's next button fires a form submit trigger, and DocumentForm registers that
 * trigger through setSubmitFormTrigger. On success the trigger calls advance, and on error it
 * shows a generic error dialog. advance navigates forward and passes along the ids from the
 * incoming navigation arguments.
 */
package com.torsarel.precheck.steps.work.fields.nationality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.safeNavigate

import com.torsarel.precheck.R
import com.torsarel.precheck.common.buttons.ButtonParams
import com.torsarel.precheck.common.compose.errors.useErrorDialog
import com.torsarel.precheck.common.compose.form.rememberFormSubmitTrigger
import com.torsarel.precheck.common.compose.form.setSubmitFormTrigger
import com.torsarel.precheck.common.compose.form.fields.FormDropdownField
import com.torsarel.precheck.common.compose.form.types.DocumentForm
import com.torsarel.precheck.common.compose.precheck_page.PrecheckPage
import com.torsarel.precheck.common.compose.validators.NotEmptyValidator
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.resources.PrecheckTheme

class NationalitySelectionFragment: LoggingFragment() {

    /**
     * Supplies documentId for loading the form, plus the sender, check, request and guest token
     * values that are forwarded to the next screen.
     */
    private val args: NationalitySelectionFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so the composition ends
        // when the fragment's view is destroyed rather than when the fragment is.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PrecheckTheme {
                Contents()
            }
        }
    }

    @Composable
    fun Contents() {
        val errorDialog = useErrorDialog()
        // The trigger is typed to DocumentEntity, which matches the parameter of advance, its
        // success callback.
        val formSubmitTrigger = rememberFormSubmitTrigger<DocumentEntity>()
        val scope = rememberCoroutineScope()

        // setLoading goes to DocumentForm and isLoading goes to the dropdown, so the page's
        // loading state links the two.
        PrecheckPage(
            title = stringResource(R.string.nationality),
            nextButton = ButtonParams(
                text = stringResource(R.string.next),
                onClick = {
                    formSubmitTrigger.triggerSubmission(
                        onSuccess = ::advance,
                        onError = errorDialog::genericError,
                        inScope = scope
                    )
                }
            ),
            backButton = ButtonParams(
                text = stringResource(R.string.back),
                onClick = { findNavController().popBackStack() }
            ),
            instruction = stringResource(R.string.passport_nationality_instruction),
        ) { isLoading, setLoading ->
            DocumentForm(
                id = args.documentId,
                setLoading = setLoading
            ) { document ->
                setSubmitFormTrigger(formSubmitTrigger)
                // The request stores the entry's code, not the entry itself; the !! throws if the
                // selection is null.
                FormDropdownField(
                    updatedField = DocumentEntity::nationality,
                    loading = isLoading,
                    possibleValues = PassportNationality.entries,
                    hint = R.string.passport_nationality_select,
                    validator = NotEmptyValidator(error = R.string.passport_nationality_required),
                    localUpdateRecordRequestEditor = { request, nationality ->
                        request.nationality = nationality!!.code
                    },
                    isAutocomplete = true,
                )
            }

        }
    }

    /**
     * Passes every id from args on unchanged, so the next step works on the same document and
     * check.
     */
    fun advance(document: DocumentEntity) {
        safeNavigate(
            NationalitySelectionFragmentDirections.actionNationalitySelectionFragmentToDocumentNumberCaptureFragment(
                sender = args.sender,
                documentId = args.documentId,
                checkId = args.checkId,
                requestId = args.requestId,
                guestToken = args.guestToken,
            )
        )
    }
}
