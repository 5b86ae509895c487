/*
 * Collects a guest's forename and surname as one step of a check, with a Compose form hosted
 * inside a Fragment. In onCreate the fragment copies its navigation arguments into args.
 * onCreateView then composes Contents, which reads args.checkId to load the entity through
 * CheckForm and shows two validated text fields. The next button submits the form, and advance
 * runs only on success, passing guestToken, checkId and requestId on to the name change entry
 * step. Back simply pops the navigation stack.
 */
package com.torsarel.precheck.steps.name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.safeNavigate
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.buttons.ButtonParams
import com.torsarel.precheck.common.compose.errors.useErrorDialog
import com.torsarel.precheck.common.compose.form.rememberFormSubmitTrigger
import com.torsarel.precheck.common.compose.form.setSubmitFormTrigger
import com.torsarel.precheck.common.compose.form.fields.FormTextField
import com.torsarel.precheck.common.compose.form.types.CheckForm
import com.torsarel.precheck.common.compose.precheck_page.PrecheckPage
import com.torsarel.precheck.common.compose.validators.AlphaOnlyValidator
import com.torsarel.precheck.common.compose.validators.LengthValidator
import com.torsarel.precheck.common.compose.validators.MultipleValidator
import com.torsarel.precheck.common.compose.validators.NotEmptyValidator
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.resources.PrecheckTheme
import unnamed.PrecheckStepFragmentArgs

open class NameCaptureStepFragment : Fragment() {
    private val mArgs: NameCaptureStepFragmentArgs by navArgs()
    /**
     * Set only by putArgs; reading it earlier, from Contents or advance, throws because the
     * property is lateinit.
     */
    lateinit var args: PrecheckStepFragmentArgs

    /**
     * Open so a subclass can build args from some source other than this fragment's own navigation
     * arguments.
     */
    open fun putArgs() {
        args = PrecheckStepFragmentArgs(
            mArgs.checkId,
            mArgs.requestId,
            mArgs.guestToken,
        )
    }

    /**
     * Open so a subclass can relabel the next button.
     */
    @StringRes
    open val nextText = R.string.next

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, before super.onCreate and putArgs, so it is done before any other
        // creation work in this fragment.
        PrecheckApplication.instance.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Building args here guarantees it exists before onCreateView composes Contents.
        putArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle rather than the fragment's, since a
            // fragment on the back stack can outlive its view.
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
        val trigger = rememberFormSubmitTrigger<PrecheckEntity>()
        val errorDialog = useErrorDialog()
        val scope = rememberCoroutineScope()
        // Holds a string resource id that is spliced into the instruction text, and
        // rememberSaveable keeps it across recreation. It starts as enter and can only ever change
        // to confirm.
        var enterText by rememberSaveable { mutableIntStateOf(R.string.enter) }

        PrecheckPage(
            title = stringResource(R.string.name_capture_title),

            instruction = stringResource(
                R.string.name_capture_instruction,
                stringResource(enterText)
            ),

            0.1f,

            // Submits the form and advances on success; errors go to the generic error dialog.
            nextButton = ButtonParams(
                text = stringResource(nextText),
                onClick = {
                    trigger.triggerSubmission(
                        ::advance,
                        inScope = scope,
                        onError = errorDialog::genericError
                    )
                }
            ),

            backButton = ButtonParams(
                text = stringResource(R.string.back),
                onClick = {
                    navigateBackwards()
                }
            ),
        ) { isLoading, setIsLoading ->
            CheckForm(
                args.checkId,
                setLoading = setIsLoading,
            ) { entity ->
                // A name already on file is confirmed rather than entered.
                if (entity?.forename != null || entity?.surname != null) {
                    // Nothing sets this back to enter, so once a loaded entity has either name,
                    // the instruction keeps saying confirm.
                    enterText = R.string.confirm
                }

                // Links the next button's trigger to this form, so triggerSubmission can validate
                // and submit these fields.
                setSubmitFormTrigger(trigger)

                // MultipleValidator combines three rules: the forename must not be empty, must
                // respect a length limit of 52, and must contain letters only. The editor lambda
                // writes the accepted value into the outgoing request's forename.
                FormTextField(
                    updatedField = PrecheckEntity::forename,
                    loading = isLoading,
                    initialValue = entity?.forename,
                    validator = MultipleValidator(
                        NotEmptyValidator(R.string.name_capture_forename_required_error),
                        LengthValidator(52, R.string.name_capture_forename_too_long),
                        AlphaOnlyValidator(R.string.name_capture_forename_only_letters_error)
                    ),
                    localUpdateRecordRequestEditor = { request, forename -> request.forename = forename },
                    hint = R.string.name_capture_forename_prompt
                )

                // Uses the same three rules as the forename with surname messages, and it is
                // marked as the form's last field.
                FormTextField(
                    updatedField = PrecheckEntity::surname,
                    loading = isLoading,
                    initialValue = entity?.surname,
                    validator = MultipleValidator(
                        NotEmptyValidator(R.string.name_capture_surname_required_error),
                        LengthValidator(52, R.string.name_capture_surname_too_long),
                        AlphaOnlyValidator(R.string.name_capture_surname_only_letters_error),
                    ),
                    localUpdateRecordRequestEditor = { request, surname -> request.surname = surname },
                    hint = R.string.name_capture_surname_prompt,
                    isLast = true
                )
            }
        }
    }

    open fun advance(entity: PrecheckEntity) {
        hideKeyboard()

        val checkId = args.checkId
        val requestId = args.requestId
        // The generated action takes guestToken first, which is not the order args stores its
        // values in, so match by name when editing.
        val actionId =
            NameCaptureStepFragmentDirections.actionNameCaptureStepFragmentToNameChangeEntryPageStepFragment(
                args.guestToken,
                checkId,
                requestId
            )
        safeNavigate(actionId)
    }

    /**
     * Returns to whatever step is beneath this one on the back stack, without submitting anything.
     */
    fun navigateBackwards() {
        findNavController().popBackStack()
    }
}
