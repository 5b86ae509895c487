/*
 * Hosts a Compose page in a fragment where the user picks a name-change document type from a
 * dropdown before moving on to the capture step. onCreateView puts Contents in a ComposeView under
 * PrecheckTheme. Contents builds a page whose Next button fires a submission trigger that the form
 * registers through setSubmitFormTrigger. On success, the submitted SelectionWrapper goes to
 * advance, which passes the incoming navigation arguments and the chosen type on to the capture
 * step. Back pops the back stack.
 */
package com.torsarel.precheck.steps.nameChange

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
import com.torsarel.precheck.common.buttons.ButtonParams
import com.torsarel.precheck.common.compose.errors.useErrorDialog
import com.torsarel.precheck.common.compose.form.rememberFormSubmitTrigger
import com.torsarel.precheck.common.compose.form.setSubmitFormTrigger
import com.torsarel.precheck.common.compose.form.fields.FormDropdownField
import com.torsarel.precheck.common.compose.precheck_page.PrecheckPage
import com.torsarel.precheck.common.compose.form.types.RealmDetachedForm
import com.torsarel.precheck.common.compose.validators.NotEmptyValidator
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.resources.PrecheckTheme

/**
 * Fragment that allows the user to select the type of name-change document they are going to submit.
 */
class NameChangeSelectionFragment: LoggingFragment() {

    /**
     * Holds checkId, sender, requestId and guestToken, which advance forwards unchanged to the
     * next screen.
     */
    private val args: NameChangeSelectionFragmentArgs by navArgs()

    @Composable
    @Suppress("UNUSED")
    fun Contents() {
        val errorDialog = useErrorDialog()
        // This composition-bound scope is handed to triggerSubmission as the scope the submission
        // runs in.
        val scope = rememberCoroutineScope()

        // The trigger is typed to SelectionWrapper, so onSuccess receives the wrapper that the
        // form constructs.
        val triggerSubmission = rememberFormSubmitTrigger<SelectionWrapper>()

        PrecheckPage(
            title = stringResource(R.string.proof_of_name_change_title_doc),
            instruction = stringResource(R.string.proof_of_name_change_selection),
            nextButton = ButtonParams(
                text = stringResource(R.string.next),
                onClick = {
                    triggerSubmission.triggerSubmission(
                        onSuccess = { selection ->
                            advance(selection)
                        },
                        onError = errorDialog::genericError,
                        inScope = scope,
                    )
                },
            ),
            backButton = ButtonParams(
                text = stringResource(R.string.back),
                onClick = {
                    findNavController().popBackStack()
                }
            ),
        ) { loading, setLoading ->
            RealmDetachedForm(
                constructT = { SelectionWrapper() },
                setLoading,
            ) {
                // Links this form to the trigger created above, which lets the Next button's
                // triggerSubmission act on this form's data.
                setSubmitFormTrigger(triggerSubmission)

                // The dropdown is bound to SelectionWrapper.selected and writes each choice back
                // into the wrapper; the validator reports no_type_selected_error when nothing has
                // been chosen.
                FormDropdownField(
                    SelectionWrapper::selected,
                    loading,
                    possibleValues = NameChangeDocumentType.entries,
                    validator = NotEmptyValidator(R.string.no_type_selected_error),
                    localUpdateRecordRequestEditor = { selection, selected -> selection.selected = selected },
                    hint = R.string.misc_document_select_button,
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the destruction of the view tree's lifecycle.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PrecheckTheme {
                Contents()
            }
        }
    }

    /**
     * Holds the single value the form edits; it stays null until a type is chosen.
     */
    class SelectionWrapper {
        var selected: NameChangeDocumentType? = null
    }


    /**
     * Navigates to the next screen.
     *
     * @param selection The newly instantiated form containing the entered data.
     */
    fun advance(selection: SelectionWrapper?) {
        // The document type is passed as the enum constant's name string, not as the enum itself.
        val direction = NameChangeSelectionFragmentDirections.actionNameChangeSelectionFragmentToNameChangeCaptureStepFragment(
            checkId = args.checkId,
            sender = args.sender,
            documentType = selection!!.selected!!.name,
            requestId = args.requestId,
            guestToken = args.guestToken,
        )
        safeNavigate(direction)
    }
}
