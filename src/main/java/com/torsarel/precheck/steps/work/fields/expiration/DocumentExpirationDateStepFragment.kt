/*
 * Shows a Compose form where the user enters a document's expiry date, then sends them to the next
 * step. onCreate fills args through the overridable putArgs, before the view is built. Contents
 * loads the document through DocumentForm and binds a date field to expiryDate. On submit it
 * either advances to biometric capture or, when the expiry date is before today, shows a dialog
 * whose Continue action opens an expired-passport capture flow. Subclasses can override nextText
 * and advance to change the button label and destination.
 */
package com.torsarel.precheck.steps.work.fields.expiration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.safeNavigate
import com.torsarel.precheck.R
import com.torsarel.precheck.common.buttons.ButtonParams
import com.torsarel.precheck.common.compose.errors.ErrorDialog
import com.torsarel.precheck.common.compose.errors.useErrorDialog
import com.torsarel.precheck.common.compose.form.rememberFormSubmitTrigger
import com.torsarel.precheck.common.compose.form.setSubmitFormTrigger
import com.torsarel.precheck.common.compose.form.types.DocumentForm
import com.torsarel.precheck.common.compose.form.fields.FormDateField
import com.torsarel.precheck.common.compose.precheck_page.PrecheckPage
import com.torsarel.precheck.common.compose.validators.NotEmptyValidator
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.common.utilities.DateUtils
import com.torsarel.precheck.common.utilities.toLocalDate
import com.torsarel.precheck.common.utilities.toRealmInstant
import com.torsarel.precheck.databinding.FragmentDocumentExpirationDateBinding
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.resources.PrecheckTheme
import com.torsarel.precheck.steps.work.RightToWorkDocumentType
import java.time.LocalDate

/**
 * Document Expiration Date step Form Fragment
 */
open class DocumentExpirationDateStepFragment : Fragment() {

    /**
     * navArgs reads these lazily from the fragment's arguments; the rest of the class uses args
     * instead.
     */
    private val passedArgs: DocumentExpirationDateStepFragmentArgs by navArgs()
    /**
     * Assigned in onCreate through putArgs; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var args: DocumentExpirationDateStepFragmentArgs

    protected lateinit var binding: FragmentDocumentExpirationDateBinding

    /**
     * Open so a subclass can fill args from another source; an override must still assign args, or
     * every later read fails.
     */
    open fun putArgs() {
        args = passedArgs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before onCreateView, because Contents, advance and navigateToExpiredPassport
        // all read args.
        putArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, which follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PrecheckTheme {
                    Contents()
                }
            }
        }
    }

    /**
     * String resource for the next button label; subclasses can override it.
     */
    open val nextText = R.string.next

    @Composable
    fun Contents() {
        val trigger = rememberFormSubmitTrigger<DocumentEntity>()
        val dialog = useErrorDialog()
        val scope = rememberCoroutineScope()
        // Starts as the default document name and is replaced once the loaded entity has a
        // documentType; rememberSaveable keeps the chosen id across configuration changes.
        val documentTypeText = rememberSaveable { mutableIntStateOf(R.string.document_realm_default) }
        PrecheckPage(
            title = stringResource(id = R.string.expiration_date_title),
            instruction = stringResource(id = R.string.expiration_date_instruction, stringResource(id = documentTypeText.intValue)),
            nextButton = ButtonParams(text = stringResource(id = nextText)) { trigger.triggerSubmission({
                // An already expired document asks the user before continuing
                if (it?.expiryDate?.let { dateTime -> dateTime.toLocalDate() }?.isBefore(LocalDate.now()) == true) {
                    // For example, an expiry of 2020-01-01 is before today and opens this dialog.
                    // An expiry equal to today is not before now and advances. A null entity or
                    // null date gives null, which is not true, so it also advances.
                    dialog.errorWithTitleMessageAndActions(
                        R.string.expired_passport_detected,
                        R.string.expired_passport_dialog_message,
                        ErrorDialog.ButtonParams(
                            R.string.Continue,
                            { navigateToExpiredPassport() },
                            R.string.edit
                        )
                    )
                } else {
                    // Reached for any expiry date that is today or later, and for a missing one.
                    advance()
                }
            }, onError = dialog::genericError, inScope = scope) },
            backButton = ButtonParams(text = stringResource(id = R.string.back)) { navigateBackwards() }
        ) { loading, setLoading ->
            DocumentForm(id = args.documentId, setLoading = setLoading) { entity ->
                entity?.documentType?.let { type ->
                    documentTypeText.intValue = RightToWorkDocumentType.valueOf(
                        type
                    ).resourceDisplayName
                }
                // Registers the form with trigger, so the next button's triggerSubmission can
                // submit it.
                setSubmitFormTrigger(trigger)
                // The field is blank when there is no entity or date; otherwise it shows the
                // stored date formatted with DateUtils.displayFormatter. The editor turns the
                // picked date into a Realm instant on the request, and the validator rejects an
                // empty value.
                FormDateField(
                    updatedField = DocumentEntity::expiryDate,
                    validator = NotEmptyValidator(R.string.expiration_date_required_error),
                    hint = R.string.expiration_date_hint,
                    loading = loading,
                    localUpdateRecordRequestEditor = { request, date -> request.expiryDate = date?.let { inst -> inst.toRealmInstant() } },
                    initialValue = entity?.expiryDate?.let { dateTime -> dateTime.toLocalDate() }?.format(DateUtils.displayFormatter),
                    allowAnySelection = true
                )
            }
        }
    }

    /**
     * Hides the keyboard first, then forwards sender, documentId, checkId, requestId and
     * guestToken to biometric capture. Open so subclasses can change the destination.
     */
    open fun advance() {
        hideKeyboard()
        safeNavigate(
            DocumentExpirationDateStepFragmentDirections.actionExpiryDateCaptureFragmentToBiometricCaptureFragment(
                sender = args.sender,
                documentId = args.documentId,
                checkId = args.checkId,
                requestId = args.requestId,
                guestToken = args.guestToken
            )
        )
    }

    /**
     * Builds a plain bundle instead of generated directions, so these keys must match the argument
     * names of misc_document_capture. lockedDocumentType is fixed to EXPIRED_PASSPORT.
     */
    private fun navigateToExpiredPassport() {
        val bundle = bundleOf(
            "sender" to args.sender,
            "checkId" to args.checkId,
            "lockedDocumentType" to "EXPIRED_PASSPORT",
            "documentId" to args.documentId
        )
        val options = NavOptions.Builder()
        // Calls navigate on realNavController() directly, not through safeNavigate as advance
        // does.
        findNavController().realNavController().navigate(
            R.id.misc_document_capture,
            bundle,
            options
                .setEnterAnim(R.anim.slide_in_right)
                .setExitAnim(R.anim.slide_out_left)
                .setPopEnterAnim(R.anim.slide_in_left)
                .setPopExitAnim(R.anim.slide_out_right)
                .build()
        )
    }

    /**
     * Pops one back stack entry, which returns to the previous step.
     */
    fun navigateBackwards() {
        findNavController().popBackStack()
    }
}
