/*
 * Hosts a Compose yes/no page, titled and worded from string resources, and turns the answers into
 * navigation. Yes moves on with the checkId and sender this screen received. No pops back to the
 * destination whose id is sender, and back pops just this screen.
 */
package com.torsarel.precheck.steps.work.evisa.termDates.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs

import com.torsarel.precheck.R
import com.torsarel.precheck.common.compose.precheck_page.PrecheckYesNoPage
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.resources.PrecheckTheme

class TermDatesQuestionFragment : LoggingFragment() {
    /**
     * Parsed lazily from the fragment's arguments on first access, which here happens only inside
     * the answer callbacks.
     */
    val args: TermDatesQuestionFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, so it ends with
        // the fragment's view rather than on window detach.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { PrecheckTheme { Contents() } }
    }

    /**
     * onNo uses sender as a destination id with inclusive false, so that destination stays on the
     * stack and becomes current.
     */
    @Composable
    private fun Contents() = PrecheckYesNoPage(
        title = stringResource(R.string.student_question_title),
        instruction = stringResource(R.string.student_question_body),
        null,
        onYes = {
            findNavController().safeNavigate(
                TermDatesQuestionFragmentDirections.actionTermDatesQuestionFragmentToTermDatesCaptureFragment(
                    checkId = args.checkId,
                    sender = args.sender
                )
            )
        },
        onNo = { findNavController().popBackStack(args.sender, inclusive = false) },
        onBack = { findNavController().popBackStack() }
    )
}
