/*
 * Shows a yes/no question about proof of name change as a Compose page inside a fragment, and
 * records the answer on the check before moving on. Yes adds the NAMECHANGE category to the check
 * named by the navigation arguments, and No removes it. Either way, once the service call returns
 * a non-null result, the same action opens the contact details step and carries checkId, requestId
 * and guestToken forward. Dependencies come from the application component and are injected before
 * the base onCreate runs.
 */
package com.torsarel.precheck.steps.nameChange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.safeNavigate
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.common.compose.precheck_page.PrecheckYesNoPage
import com.torsarel.precheck.common.interfaces.AuthenticatedActionProvider
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.documents.entities.DocumentCategoryEnum
import com.torsarel.precheck.documents.services.DocumentService
import com.torsarel.precheck.resources.PrecheckTheme
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class NameChangeEntryPageStepFragment : LoggingFragment() {

    @Inject
    @Named("main")
    lateinit var dispatcher: CoroutineDispatcher

    @Inject
    lateinit var documentService: DocumentService

    @Inject
    lateinit var precheckService: PrecheckService

    private val args: NameChangeEntryPageStepFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are assigned before any
        // later lifecycle code reads them; reading one earlier would throw.
        PrecheckApplication.instance.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, which
            // for a fragment is its view lifecycle, not when the view merely detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { PrecheckTheme { Contents() } }
        }
    }

    @Composable
    private fun Contents() {
        // This scope belongs to the composition, so a pending service call is cancelled if the
        // page leaves composition, and no navigation follows.
        val scope = rememberCoroutineScope()

        AuthenticatedActionProvider {
            PrecheckYesNoPage(
                title = stringResource(R.string.proof_of_name_change_question_title),
                instruction = stringResource(R.string.proof_of_name_change_question),
                progress = 0.2f,
                onYes = {
                    scope.launch {
                        val checkResult =
                            doSuspendAuthenticatedAction { PrecheckService.instance.addCategoryToCheck(args.checkId, DocumentCategoryEnum.NAMECHANGE, true) }
                        // A null result ends the handler here: the user stays on this page and can
                        // answer again.
                        checkResult?.let {
                            val action =
                                NameChangeEntryPageStepFragmentDirections.actionNameChangeEntryPageStepFragmentToContactDetailsStepFragment(
                                    args.checkId, args.requestId, args.guestToken
                                )
                            safeNavigate(action)
                        }
                    }
                },
                onNo = {
                    scope.launch {
                        val checkResult =
                            doSuspendAuthenticatedAction {
                                // No clears the category rather than just skipping the add, so an
                                // earlier Yes on this check is undone.
                                PrecheckService.instance.removeRequestedCategoryFromCheck(args.checkId, DocumentCategoryEnum.NAMECHANGE)
                            }
                        checkResult?.let {
                            val action =
                                NameChangeEntryPageStepFragmentDirections.actionNameChangeEntryPageStepFragmentToContactDetailsStepFragment(
                                    args.checkId, args.requestId, args.guestToken
                                )
                            safeNavigate(action)
                        }
                    }
                },
                onBack = {
                    findNavController().popBackStack()
                }
            )
        }
    }
}
