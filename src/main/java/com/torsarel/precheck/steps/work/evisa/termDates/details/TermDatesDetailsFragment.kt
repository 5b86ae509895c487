/*
 * Hosts a Compose form in a fragment where the user enters the end-of-period date of the document
 * named by the navigation arguments. onCreateView puts Contents in a ComposeView, and Contents
 * builds a page whose next button submits the form through a trigger that the form registers. A
 * successful submission calls advance, which adds the document to the check and returns to the
 * sender destination. The back button pops one back-stack entry.
 */
package com.torsarel.precheck.steps.work.evisa.termDates.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.common.autoRelease.viewBindings
import com.torsarel.precheck.common.buttons.ButtonParams
import com.torsarel.precheck.common.compose.errors.useErrorDialog
import com.torsarel.precheck.common.compose.form.rememberFormSubmitTrigger
import com.torsarel.precheck.common.compose.form.setSubmitFormTrigger
import com.torsarel.precheck.common.compose.form.fields.DateConstraint
import com.torsarel.precheck.common.compose.form.fields.FormDateField
import com.torsarel.precheck.common.compose.form.types.DocumentForm
import com.torsarel.precheck.common.compose.precheck_page.PrecheckPage
import com.torsarel.precheck.common.compose.validators.NotEmptyValidator
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.interfaces.AuthStateScope
import com.torsarel.precheck.common.interfaces.AuthenticatedActionProvider
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.common.utilities.toRealmInstant
import com.torsarel.precheck.databinding.FragmentTermDatesDetailsBinding
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.resources.PrecheckTheme
import java.time.LocalDate

class TermDatesDetailsFragment : Fragment() {
    protected var binding: FragmentTermDatesDetailsBinding by viewBindings()

    /**
     * Supplies documentId for the form and the service call, checkId for the service call, and
     * sender as the destination that advance returns to.
     */
    val args : TermDatesDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment's
            // own, so it is disposed when the view is destroyed, such as while the fragment waits
            // on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PrecheckTheme {
                    Contents()
                }
            }
        }
    }

    @Composable
    fun Contents() {
        // The trigger is typed to DocumentEntity, so the success callback in the next button
        // receives the submitted entity and passes it to advance.
        val submitFormTrigger = rememberFormSubmitTrigger<DocumentEntity>()
        val errorDialog = useErrorDialog()
        // Submission runs in this composition-bound scope, so work still pending is cancelled once
        // Contents leaves composition.
        val scope = rememberCoroutineScope()
        // advance is an extension on AuthStateScope, so its call in the submission callback relies
        // on such a receiver being available there.
        AuthenticatedActionProvider {
            // The form's loading state reaches the page through setDisabled, and the same disabled
            // flag puts the date field into its loading state.
            PrecheckPage(
                title = stringResource(id = R.string.term_dates_details_title),
                instruction = stringResource(id = R.string.term_dates_details_instruction),
                progress = 0.4f,
                nextButton = ButtonParams(
                    text = stringResource(id = R.string.next),
                    onClick = {
                        submitFormTrigger.triggerSubmission(
                            { advance(it) },
                            onError = errorDialog::genericError,
                            inScope = scope
                        )
                    }
                ),
                backButton =  ButtonParams(
                    text = stringResource(id = R.string.back),
                    onClick = {
                        findNavController().popBackStack()
                    }
                )
            ) { disabled, setDisabled ->
                DocumentForm(
                    id = args.documentId,
                    setLoading = setDisabled,
                ) {
                    // Registering the trigger links the next button to this form, so pressing next
                    // submits it, and failures open the generic error dialog.
                    setSubmitFormTrigger(submitFormTrigger)

                    // Expiry is nullable in the entity, but NotEmptyValidator still requires a
                    // value. The date must also be no earlier than two years before today, and that
                    // limit is recomputed whenever the field recomposes.
                    FormDateField(
                        updatedField = DocumentEntity::expiryDate,
                        loading = disabled,
                        validator = NotEmptyValidator(
                            R.string.end_of_period_date_required_error,
                        ),
                        hint = R.string.end_of_period_date_hint,
                        localUpdateRecordRequestEditor = { request, date -> request.expiryDate = date?.toRealmInstant() },
                        minDate = DateConstraint(
                            date = LocalDate.now().minusYears(2),
                            error = R.string.end_of_period_date_over_2_yrs_error
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs only after a successful form submission.
     */
    suspend fun AuthStateScope.advance(documentEntity: DocumentEntity) {
        // A null result means the authenticated action did not complete
        doSuspendAuthenticatedAction {
            // With removeExisting set to false, the service is asked to add this document without
            // clearing documents already on the check.
            PrecheckService.getInstance().addDocumentToCheck(
                documentId = args.documentId,
                checkId = args.checkId,
                removeExisting = false
            )
        } ?: return
        // Reached only when the action returned a value, so the keyboard is hidden just before
        // leaving the screen.
        hideKeyboard()
        // Pops entries above the sender destination but keeps sender itself, because inclusive is
        // false, so sender becomes the visible screen.
        findNavController().popBackStack(args.sender, false)
    }
}
