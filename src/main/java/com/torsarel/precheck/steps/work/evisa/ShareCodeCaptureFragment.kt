/*
 * Shows a Compose screen where the user enters a share code and picks a nationality, then links
 * the resulting document to the current check. The save button fires a submit trigger that the
 * form registers with itself. The trigger passes the submitted DocumentEntity to a callback, which
 * adds it to the check inside an authenticated action. Only a non-null result moves on to the term
 * dates question. The back button pops the back stack.
 */
package com.torsarel.precheck.steps.work.evisa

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
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.common.buttons.ButtonParams
import com.torsarel.precheck.common.compose.errors.useErrorDialog
import com.torsarel.precheck.common.compose.form.rememberFormSubmitTrigger
import com.torsarel.precheck.common.compose.form.setSubmitFormTrigger
import com.torsarel.precheck.common.compose.form.fields.FormDropdownField
import com.torsarel.precheck.common.compose.form.fields.FormTextField
import com.torsarel.precheck.common.compose.form.types.DocumentCreationForm
import com.torsarel.precheck.common.compose.precheck_page.PrecheckPage
import com.torsarel.precheck.common.compose.validators.MultipleValidator
import com.torsarel.precheck.common.compose.validators.NotEmptyValidator
import com.torsarel.precheck.common.compose.validators.SharecodeValidator
import com.torsarel.precheck.common.interfaces.AuthenticatedActionProvider
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.documents.entities.DocumentCategoryEnum
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.resources.PrecheckTheme

class ShareCodeCaptureFragment: LoggingFragment() {

	/**
	 * Navigation arguments: checkId is used when the document is attached, and sender and checkId
	 * are both passed to the next screen.
	 */
	private val args: ShareCodeCaptureFragmentArgs by navArgs()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	)= ComposeView(requireContext()).apply {
		// Disposes the composition when the fragment's view lifecycle is destroyed, so it does not
		// outlive the fragment's view.
		setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

		setContent {
			PrecheckTheme {
				Contents()
			}
		}
	}

	@Composable
	fun Contents() {
		// Submission runs in this scope, which is cancelled when the composition leaves.
		val coroutineScope = rememberCoroutineScope()
		val errorDialog = useErrorDialog()
		// Created here so both the save button and the form can use it; the form links itself at
		// setSubmitFormTrigger.
		val formSubmitTrigger = rememberFormSubmitTrigger<DocumentEntity>()

		AuthenticatedActionProvider {
			PrecheckPage(
				title = stringResource(R.string.share_code),
				instruction = stringResource(R.string.share_code_input_instruction),
				nextButton = ButtonParams(
					stringResource(R.string.save),
					onClick = {
						formSubmitTrigger.triggerSubmission({
							// The callback requires the submitted entity and its documentId to be
							// non-null before the document is attached to args.checkId.
							val result = doSuspendAuthenticatedAction {
								PrecheckService.getInstance().addDocumentToCheck(it!!.documentId!!, args.checkId, true)
							}
							// A null result leaves the user on this page.
							if (result != null) {
								advance()
							}
						}, onError = errorDialog::genericError, inScope = coroutineScope)
					},
				),
				backButton = ButtonParams(
					stringResource(R.string.back),
					onClick = {
						findNavController().popBackStack()
					}
				),
			) { loading, setLoading ->
				DocumentCreationForm(setLoading = setLoading, categoryId = DocumentCategoryEnum.IDVT.documentCategory, documentDescriptorId = "ONLINE_SHARE_CODE") {
					// Must run inside the form so that the save button's trigger submits this
					// form.
					setSubmitFormTrigger(formSubmitTrigger)
					// For example, a typed " ab 12 c " is stored as "ab12c", and a null code stays
					// null.
					FormTextField(DocumentEntity::documentNumber, loading, validator = MultipleValidator(
						NotEmptyValidator(R.string.share_code_required_error),
						SharecodeValidator()
					), hint = R.string.share_code, localUpdateRecordRequestEditor = {request, code->
						// Share codes are stored without any whitespace
						request.documentNumber = code?.filterNot { it.isWhitespace()}
					})
					// Only the selected entry's code is written to the request; clearing the
					// selection writes null.
					FormDropdownField(DocumentEntity::nationality, loading, validator = NotEmptyValidator(R.string.nationality_required), hint = R.string.nationality, possibleValues = EvisaNationality.getAll(), isAutocomplete = true, localUpdateRecordRequestEditor = {
						request, selection ->
						request.nationality = selection?.code
					})
				}
			}
		}
	}

	/**
	 * Forwards the same sender and checkId this screen received.
	 */
	fun advance() {
		findNavController().safeNavigate(ShareCodeCaptureFragmentDirections.actionShareCodeCaptureFragmentToTermDatesQuestionFragment(args.sender, args.checkId))
	}
}
