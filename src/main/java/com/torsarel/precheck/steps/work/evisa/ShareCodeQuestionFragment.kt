/*
 * Shows the share code yes/no question as a Compose page and forwards the sender and checkId it
 * received as navigation arguments. A yes answer goes to eVisa capture, a no answer goes to
 * miscellaneous document capture, and back pops the navigation stack.
 */
package com.torsarel.precheck.steps.work.evisa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.safeNavigate
import com.torsarel.precheck.R
import com.torsarel.precheck.common.compose.precheck_page.PrecheckYesNoPage
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.resources.PrecheckTheme

class ShareCodeQuestionFragment : LoggingFragment() {

    private val args: ShareCodeQuestionFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree lifecycle is destroyed, so it lasts as
            // long as the fragment's view rather than ending when the view is detached.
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
        // Both forward callbacks pass args.sender and args.checkId through unchanged, so the next
        // screen keeps the same check context. The unnamed third argument is passed as null.
        PrecheckYesNoPage(
            title = stringResource(R.string.share_code),
            instruction = stringResource(R.string.share_code_question),
            null,
            onYes = {
                safeNavigate(ShareCodeQuestionFragmentDirections.actionShareCodeQuestionFragmentToEvisaCapture(args.sender, args.checkId))
            },
            onNo = {
                safeNavigate(ShareCodeQuestionFragmentDirections.actionShareCodeQuestionFragmentToMiscDocumentCapture(args.sender, args.checkId))
            },
            onBack = {
                findNavController().popBackStack()
            }
        )
    }
}
