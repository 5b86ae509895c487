/*
 * Shows a Compose landing screen where the user types a check code and can then submit it, go
 * back, or open a help page. One remembered FormSubmitTrigger links the code form to the submit
 * button. Submitting hands the form's CodeWrapper to advance, which strips whitespace from the
 * code and builds a URL with getURI. It then sets that URL as the activity's intent and navigates
 * to the splash destination.
 */
package com.torsarel.precheck.landing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.safeNavigate
import com.torsarel.precheck.R
import com.torsarel.precheck.common.compose.form.FormSubmitTrigger
import com.torsarel.precheck.common.compose.form.rememberFormSubmitTrigger
import com.torsarel.precheck.common.compose.form.setSubmitFormTrigger
import com.torsarel.precheck.common.compose.form.fields.FormInverseTextField
import com.torsarel.precheck.common.compose.form.types.RealmDetachedForm
import com.torsarel.precheck.common.compose.validators.MultipleValidator
import com.torsarel.precheck.common.compose.validators.NotEmptyValidator
import com.torsarel.precheck.common.compose.validators.RegexValidator
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.common.logo.LogoView
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.resources.ButtonInverse
import com.torsarel.precheck.resources.Line
import com.torsarel.precheck.resources.PrecheckTheme
import com.torsarel.precheck.resources.themeColour
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LandingFragment : LoggingFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it ends when the
            // fragment's view is destroyed rather than when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PrecheckTheme {
                    LandingFragmentScreen()
                }
            }
        }
    }

    @Composable
    fun LandingFragmentScreen() {
        // The same remembered trigger is registered inside the form through setSubmitFormTrigger
        // and fired by the submit button, so the button reaches the form's state without holding
        // it itself.
        val trigger: FormSubmitTrigger<CodeWrapper> = rememberFormSubmitTrigger()
        // The Box stacks its children by alignment: help at the top end, instructions in the
        // centre, the code field at the bottom centre, submit at the bottom end and back at the
        // bottom start.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(themeColour(R.color.brandPrimary)),
            contentAlignment = Alignment.TopStart,
        ) {
            ButtonInverse(
                onClick = { openNeedHelp() },
                text = stringResource(R.string.need_help).uppercase(),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp),
            )

            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LogoView(
                    modifier = Modifier
                        .padding(bottom = 64.dp),
                )

                Line(
                    modifier = Modifier.width(40.dp),
                    color = Color.White,
                )

                Text(
                    text = stringResource(R.string.landing_instructions_title),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = Color.White,
                )

                Text(
                    text = stringResource(R.string.landing_instructions_body),
                    fontSize = 16.sp,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )

                Line(
                    modifier = Modifier.width(40.dp),
                    color = Color.White,
                )
            }


            // The factory lambda supplies a fresh, empty CodeWrapper as the form's backing object.
            RealmDetachedForm({ CodeWrapper() }) { _ ->
                setSubmitFormTrigger(trigger)

                // Both validators apply to the field: an empty value gets the code_not_blank
                // message, and otherwise the value is checked against a pattern of eight
                // characters drawn from letters, digits and the asterisk.
                val validator = MultipleValidator(
                    NotEmptyValidator(R.string.code_not_blank),
                    RegexValidator(Pattern.compile("[A-Za-z\\d*]{8}"), R.string.invalid_code)
                )

                FormInverseTextField(
                    updatedField = CodeWrapper::code,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 64.dp)
                        .padding(8.dp)
                        .fillMaxWidth(),
                    validator = validator,
                    localUpdateRecordRequestEditor = { wrapper, value -> wrapper.code = value },
                    hint = R.string.code
                )
            }

            // A null state passes through as a null code, which advance ignores.
            ButtonInverse(
                onClick = {
                    // The submission runs on IO, but navigation has to run on the main thread.
                    trigger.triggerSubmission({ state -> withContext(Dispatchers.Main) { advance(state?.code) } })
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                text = stringResource(R.string.submit_code).uppercase(),
            )

            ButtonInverse(
                onClick = { navigateBackwards() },
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(16.dp),
                text = stringResource(R.string.back).uppercase(),
            )
        }
    }

    fun advance(code: String?) {
        // A missing code ends the submit with no navigation and no intent change.
        if (code == null) {
            return
        }

        // Removes every whitespace character, including inner ones, so "ab12 cd34" becomes
        // "ab12cd34".
        val sanitised = code.filterNot { it.isWhitespace() }

        val uri = getURI(sanitised)
        // Intent.parseUri turns a plain https string into a VIEW intent with that URL as its data.
        // If the fragment has no activity, the safe call skips the assignment, but navigation is
        // still attempted.
        activity?.intent = Intent.parseUri(uri, 0)
        safeNavigate(LandingFragmentDirections.actionLandingToSplashFragment())
    }

    /**
     * Pops the top entry off the navigation back stack, returning to the previous destination if
     * there is one.
     */
    fun navigateBackwards() {
        findNavController().popBackStack()
    }

    /**
     * Hands the fixed help URL to whichever app on the device handles a VIEW intent.
     */
    fun openNeedHelp() {
        val myIntent = Intent(Intent.ACTION_VIEW)
        myIntent.data = Uri.parse("https://support-portal.example")
        startActivity(myIntent)
    }

    /**
     * Mutable holder for the form's single field; code stays null until the field writes to it.
     */
    class CodeWrapper {
        var code: String? = null
    }

    companion object {
        /**
         * For example, "ab12cd34" has 8 characters, so it becomes "AB12CD34" and the result is the
         * base URL followed by id=AB12CD34. A 21-character code would be lowercased instead.
         */
        fun getURI(code: String): String {
            // codes longer than 20 characters are sent in lowercase, shorter ones in uppercase
            val uppercaseCode = if (code.length > 20) {
                code.lowercase()
            } else {
                code.uppercase()
            }

            // The case-adjusted code is appended as the id query value exactly as it is, with no
            // encoding step.
            return "https://checks.example/complete_a_check?id=$uppercaseCode"
        }
    }
}
