/*
 * Shows a yes/no question page drawn with Compose inside a fragment and turns the answer into a
 * navigation step. onCreateView hosts a ComposeView themed with PrecheckTheme whose content is
 * Contents. Contents connects the page's yes, no and back callbacks to navigation actions that
 * pass on some of the four arguments this screen received.
 */
package com.torsarel.precheck.steps.work.irishPassportCard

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

class IrishPassportCardQuestionFragment : LoggingFragment() {

  /**
   * Read from the fragment's arguments the first time it is used, which here is only inside the
   * navigation callbacks, not while the view is built.
   */
  private val args: IrishPassportCardQuestionFragmentArgs by navArgs()
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      // Ties disposal of the composition to the destruction of the view tree's lifecycle, so the
      // composition is released with the fragment's view even while the fragment itself stays on
      // the back stack.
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
    // Yes passes all four arguments to the capture step. No passes only sender and checkId to the
    // share code question, so requestId and guestToken go no further on that path. Back pops this
    // screen off the stack.
    PrecheckYesNoPage(
      title = stringResource(R.string.irish_passport_card_title),
      instruction = stringResource(R.string.irish_passport_card_question),
      null,
      onYes = {
        safeNavigate(
          IrishPassportCardQuestionFragmentDirections
            .actionIrishPassportQuestionFragmentToIrishPassportCapture(
              sender = args.sender,
              checkId = args.checkId,
              requestId = args.requestId,
              guestToken = args.guestToken
            )
        )
      },
      onNo = {
        safeNavigate(
          IrishPassportCardQuestionFragmentDirections
            .actionIrishPassportQuestionFragmentToShareCodeQuestionFragment(
              sender = args.sender,
              checkId = args.checkId
            )
        )
      },
      onBack = {
        findNavController().popBackStack()
      }
    )
  }
}
