/*
 * Shows a yes/no question page for the passport step and routes the answer to the next screen. On
 * creation the fragment injects its dependencies. Its view then hosts a Compose page whose three
 * callbacks navigate to passport capture, navigate to the Irish passport screen, or pop the back
 * stack. Both forward routes pass on the sender, check, request and guest token arguments this
 * fragment received.
 */
package com.torsarel.precheck.steps.work.passport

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
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R
import com.torsarel.precheck.common.compose.precheck_page.PrecheckYesNoPage
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.documents.services.DocumentService
import com.torsarel.precheck.resources.PrecheckTheme
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class PassportQuestionFragment : LoggingFragment() {

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    @Inject
    lateinit var documentService: DocumentService

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before any lifecycle
        // work the superclass triggers. Reading them before injection would throw
        // UninitializedPropertyAccessException.
        PrecheckApplication.instance.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Parsed lazily from the fragment's arguments on first access, which here happens only inside
     * the click callbacks. A missing argument therefore fails when a button is tapped, not when
     * the fragment is created.
     */
    private val args by navArgs<PassportQuestionFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle. It is released when
        // the view is destroyed and built again when the fragment recreates its view, such as on
        // return from the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            PrecheckTheme {
                Contents()
            }
        }
    }

    @Composable
    fun Contents() {
        // The three lambdas are passed by position after the title, body and a null argument.
        // Their order decides which answer triggers which route, so reordering them swaps the
        // navigation targets.
        PrecheckYesNoPage(
            stringResource(R.string.passport_question_title),
            stringResource(R.string.passport_question_body),
            null,
            {
                // Passes the values in the order sender, checkId, requestId, guestToken, matching
                // the capture screen's argument class.
                safeNavigate(
                    PassportQuestionFragmentDirections.actionPassportQuestionFragmentToPassportCaptureFragment(
                        args.sender,
                        args.checkId,
                        args.requestId,
                        args.guestToken,
                    )
                )
            },
            {
                // This factory takes sender last, unlike the capture action above. A misplaced
                // sender would fail to compile, but the three strings could be swapped silently.
                safeNavigate(
                    PassportQuestionFragmentDirections.actionPassportQuestionFragmentToIrishPassportFragment(
                        args.checkId,
                        args.requestId,
                        args.guestToken,
                        args.sender,
                    )
                )
            },
            {
                // Removes this screen from the back stack, returning to whichever destination
                // opened it.
                findNavController().popBackStack()
            },
        )
    }
}
