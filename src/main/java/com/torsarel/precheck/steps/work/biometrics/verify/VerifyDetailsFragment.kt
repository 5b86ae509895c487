/*
 * Hosts a Compose screen where the user confirms a date of birth on a check record and a
 * document's number and expiry date, then saves both. The Save button fires two independent form
 * submissions, and each reports into its own state flow. A combined flow merges the two into one
 * Result. A launched effect collects that Result: a failure shows a generic error dialog. Once
 * both saves succeed, the screen either pops back to biometric capture or, if the saved expiry
 * date is past, offers a route to expired-passport capture. Navigation arguments supply the check
 * and document ids, which are also forwarded onward.
 */
package com.torsarel.precheck.steps.work.biometrics.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.buttons.ButtonParams
import com.torsarel.precheck.common.compose.errors.ErrorDialog
import com.torsarel.precheck.common.compose.errors.useErrorDialog
import com.torsarel.precheck.common.compose.form.rememberFormSubmitTrigger
import com.torsarel.precheck.common.compose.form.setSubmitFormTrigger
import com.torsarel.precheck.common.compose.form.fields.DateConstraint
import com.torsarel.precheck.common.compose.form.fields.FormDateField
import com.torsarel.precheck.common.compose.form.fields.FormTextField
import com.torsarel.precheck.common.compose.form.types.CheckForm
import com.torsarel.precheck.common.compose.form.types.DocumentForm
import com.torsarel.precheck.common.compose.precheck_page.PrecheckPage
import com.torsarel.precheck.common.compose.validators.DocumentNumberValidator
import com.torsarel.precheck.common.compose.validators.MultipleValidator
import com.torsarel.precheck.common.compose.validators.NotEmptyValidator
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.common.utilities.DateUtils
import com.torsarel.precheck.common.utilities.toLocalDate
import com.torsarel.precheck.common.utilities.toRealmInstant
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.resources.PrecheckTheme
import com.torsarel.precheck.steps.work.RightToWorkDocumentType
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class VerifyDetailsFragment : LoggingFragment() {

    /**
     * Supplies checkId and documentId to the two forms, and sender to the expired-passport
     * navigation.
     */
    private val args by navArgs<VerifyDetailsFragmentArgs>()
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view tree's lifecycle, so the composition and the flows remembered
        // in it do not outlive the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PrecheckTheme {
                VerifyDetailsScreen()
            }
        }
    }

    @Composable
    fun VerifyDetailsScreen() {
        // One trigger per form: each form registers its trigger through setSubmitFormTrigger, so a
        // single Save click submits both forms independently in scope.
        val checkFormTrigger = rememberFormSubmitTrigger<PrecheckEntity>()
        val documentFormTrigger = rememberFormSubmitTrigger<DocumentEntity>()
        val errorDialog = useErrorDialog()
        val scope = rememberCoroutineScope()
        // The starting values are successes meaning "not saved yet" (false and null), so the
        // collector ignores them until both forms report.
        val checkSaved = remember { MutableStateFlow<Result<Boolean>>(Result.success(false)) }
        val documentSaved = remember { MutableStateFlow<Result<DocumentEntity?>>(Result.success(null)) }
        val allDetailsSaved = remember {
            // Both flows start with a value, so combine emits at once and again whenever either
            // flow changes.
            combine(checkSaved, documentSaved) { check, document ->
                if (check.isFailure || document.isFailure) {
                    // If both saves fail, the check's exception comes first and is the one
                    // reported; for example, check failing with A and document with B gives
                    // failure(A).
                    Result.failure(listOfNotNull(check.exceptionOrNull(), document.exceptionOrNull()).first())
                } else {
                    // For example, a saved check with the document still pending gives (true,
                    // null), which the collector skips.
                    Result.success(Pair(check.getOrDefault(false), document.getOrNull()))
                }
            }
        }

        PrecheckPage(
            title = stringResource(R.string.confirm_details_title),
            instruction = stringResource(R.string.verify_details_description),
            nextButton = ButtonParams(text = stringResource(R.string.save), onClick = {
                checkFormTrigger.triggerSubmission(
                    onSuccess = { checkSaved.emit(Result.success(true)) },
                    onError = { checkSaved.tryEmit(Result.failure(it)) },
                    inScope = scope
                )
                documentFormTrigger.triggerSubmission(
                    onSuccess = { documentSaved.emit(Result.success(it)) },
                    onError = { documentSaved.tryEmit(Result.failure(it)) },
                    inScope = scope
                )
            })
        ) { loading, setLoading ->
            CheckForm(id = args.checkId, setLoading = setLoading) {
                setSubmitFormTrigger(checkFormTrigger)
                // The birth date must fall between 150 and 16 years before today. Both bounds are
                // recomputed from LocalDate.now() on each composition, so a date less than 16
                // years back fails with the sixteen-years error.
                FormDateField(
                    PrecheckEntity::dob, loading,
                    hint = R.string.dob_hint,
                    initialValue = it?.dob?.toLocalDate()?.format(DateUtils.displayFormatter),
                    validator = NotEmptyValidator(R.string.dob_required_error),
                    minDate = DateConstraint(LocalDate.now().minusYears(150), R.string.dob_very_old_error),
                    maxDate = DateConstraint(LocalDate.now().minusYears(16), R.string.dob_sixteen_years_error),
                    localUpdateRecordRequestEditor = { request, date -> request.dob = date?.toRealmInstant() }
                )
            }
            DocumentForm(id = args.documentId, setLoading = setLoading) {
                setSubmitFormTrigger(documentFormTrigger)
                // A stored type string must match a RightToWorkDocumentType constant name. A null
                // record or null type falls back to the default document label.
                val documentType = it?.documentType
                    ?.let { RightToWorkDocumentType.valueOf(it).resourceDisplayName }
                    ?: R.string.document_realm_default
                val documentTypeDisplayString = stringResource(documentType)
                // The document's display name fills the hint and the required-field error, and
                // DocumentNumberValidator also receives the record's nationality;
                // MultipleValidator applies both validators.
                FormTextField(
                    DocumentEntity::documentNumber, loading,
                    hint = R.string.document_number_hint,
                    hintPlaceholders = arrayOf(documentTypeDisplayString),
                    initialValue = it?.documentNumber,
                    validator = MultipleValidator(
                        NotEmptyValidator(
                            R.string.document_number_required_error,
                            arrayOf(documentTypeDisplayString)
                        ),
                        DocumentNumberValidator(
                            nationality = it?.nationality,
                            documentName = documentTypeDisplayString
                        )
                    ),
                    localUpdateRecordRequestEditor = { request, value -> request.documentNumber = value }
                )
                // Only emptiness is validated here, so a past expiry date can be saved; expiry is
                // judged after both saves succeed.
                FormDateField(
                    DocumentEntity::expiryDate, loading,
                    hint = R.string.expiration_date_hint,
                    validator = NotEmptyValidator(R.string.expiration_date_required_error),
                    initialValue = it?.expiryDate?.toLocalDate()?.format(DateUtils.displayFormatter),
                    localUpdateRecordRequestEditor = { request, expiry -> request.expiryDate = expiry?.toRealmInstant() }
                )
            }
        }

        // Keyed on the remembered combined flow, so the collector starts once and runs for the
        // life of the composition.
        LaunchedEffect(allDetailsSaved) {
            allDetailsSaved.collect { saved ->
                val ex = saved.exceptionOrNull()

                if (ex == null) {
                    // getOrThrow cannot throw here because ex is null.
                    val (checkDone, document) = saved.getOrThrow()
                    
                    // Only act once both forms have been saved
                    if (checkDone && document != null) {
                        // Check if expiry date is before today
                        val isExpired = document.expiryDate?.toLocalDate()?.isBefore(
                            LocalDate.now()
                        ) ?: false
                        
                        // A missing expiry date counts as not expired, and an expiry equal to
                        // today is not before today, so it also passes.
                        if (isExpired) {
                            // Continue leads to expired-passport capture; the edit label is passed
                            // without an action of its own.
                            errorDialog.errorWithTitleMessageAndActions(
                                R.string.expired_passport_detected,
                                R.string.expired_passport_dialog_message,
                                ErrorDialog.ButtonParams(
                                    R.string.Continue,
                                    { navigateToExpiredPassport() },
                                    R.string.edit
                                )
                            )
                        } else {
                            // inclusive is false, so biometricCaptureFragment stays on the stack
                            // and becomes the visible destination.
                            findNavController().popBackStack(R.id.biometricCaptureFragment, false)
                        }
                    }
                } else {
                    // Any failure from either form ends up here, regardless of the other form's
                    // state.
                    errorDialog.genericError(ex)
                }
            }
        }
    }
    
    /**
     * Forwards the current ids and sender, and sets lockedDocumentType to the fixed value
     * "EXPIRED_PASSPORT". These keys are read as the arguments of the misc_document_capture
     * destination.
     */
    private fun navigateToExpiredPassport() {
        val bundle = bundleOf(
            "sender" to args.sender,
            "checkId" to args.checkId,
            "lockedDocumentType" to "EXPIRED_PASSPORT",
            "documentId" to args.documentId
        )

        // Forward navigation slides in from the right, and popping back reverses the direction.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .build()

        // Navigates through realNavController() on the value returned by this package's
        // findNavController, passing the bundle and animations explicitly.
        findNavController().realNavController().navigate(
            R.id.misc_document_capture,
            bundle,
            navOptions
        )
    }
}
