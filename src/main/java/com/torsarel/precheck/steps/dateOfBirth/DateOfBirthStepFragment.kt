package com.torsarel.precheck.steps.dateOfBirth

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
import com.torsarel.precheck.common.compose.form.fields.DateConstraint
import com.torsarel.precheck.common.compose.form.fields.FormDateField
import com.torsarel.precheck.common.compose.form.types.CheckForm
import com.torsarel.precheck.common.compose.precheck_page.PrecheckPage
import com.torsarel.precheck.common.compose.validators.NotEmptyValidator
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.common.utilities.DateUtils
import com.torsarel.precheck.common.utilities.toLocalDate
import com.torsarel.precheck.common.utilities.toRealmInstant
import com.torsarel.precheck.resources.PrecheckTheme
import java.time.LocalDate
import unnamed.PrecheckStepFragmentArgs

open class DateOfBirthStepFragment: Fragment() {

    private val mArgs: DateOfBirthStepFragmentArgs by navArgs()

    lateinit var args: PrecheckStepFragmentArgs

    open fun putArgs() {
        args = PrecheckStepFragmentArgs(
            checkId = mArgs.checkId,
            requestId = mArgs.requestId,
            guestToken = mArgs.guestToken
        )
    }

    open val nextText = R.string.next

    override fun onCreate(savedInstanceState: Bundle?) {
        PrecheckApplication.instance.appComponent.inject(this)

        super.onCreate(savedInstanceState)
        putArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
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
        val submitFormTrigger = rememberFormSubmitTrigger<PrecheckEntity>()
        val errorDialog = useErrorDialog()
        val scope = rememberCoroutineScope()

        val prompt = rememberSaveable { mutableIntStateOf(R.string.enter) }

        PrecheckPage(
            stringResource(R.string.dob_title),
            stringResource(R.string.dob_prompt, stringResource(prompt.intValue)),
            0.40f,
            ButtonParams(
                onClick = {
                    submitFormTrigger.triggerSubmission(this::advance, onError = errorDialog::genericError, inScope = scope)
                },
                text = stringResource(nextText)
            ),
            ButtonParams(
                onClick = {
                    navigateBackwards()
                },
                text = stringResource(R.string.back)
            )
        ) { submitting, setSubmitting ->
            CheckForm(args.checkId, setSubmitting) { state ->
                if (state?.dob != null) {
                    prompt.intValue = R.string.confirm
                }
                setSubmitFormTrigger(submitFormTrigger)

                // The date of birth must lie between 150 and 16 years ago
                FormDateField(
                    updatedField = PrecheckEntity::dob,
                    loading = submitting,
                    initialValue = state?.dob?.toLocalDate()?.format(DateUtils.displayFormatter),
                    validator = NotEmptyValidator(R.string.dob_required_error),
                    localUpdateRecordRequestEditor = { request, date ->
                        request.dob = date?.toRealmInstant()
                    },
                    hint = R.string.dob_hint,
                    maxDate = DateConstraint(LocalDate.now().minusYears(16), R.string.dob_sixteen_years_error),
                    minDate = DateConstraint(LocalDate.now().minusYears(150), R.string.dob_very_old_error)
                )
            }
        }

    }

    open fun advance(request: PrecheckEntity) {
        hideKeyboard()

        safeNavigate(
            DateOfBirthStepFragmentDirections.actionDateOfBirthStepFragmentToPortraitCaptureStepFragment(
                args.checkId,
                args.requestId,
                args.guestToken
            ),
        )
    }

    fun navigateBackwards() {
        findNavController().popBackStack()
    }
}
