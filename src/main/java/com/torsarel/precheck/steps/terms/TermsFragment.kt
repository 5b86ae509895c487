/*
 * Shows a terms-acceptance step as a Compose screen inside a Fragment, with three checkboxes, a
 * privacy link and a bottom bar with share and back actions. Share proceeds only when the terms
 * box is ticked; it then launches a coroutine that runs finishCheck through the
 * authenticated-action scope. finishCheck loads the check named by the navigation arguments,
 * creates the remote resource and may delete local data. A non-null result navigates to the
 * success screen, and other failures surface in an error dialog. A loading flag drives both the
 * progress bar and the bottom bar.
 */
package com.torsarel.precheck.steps.terms

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.model.PrecheckDTO
import com.torsarel.precheck.checks.services.PrecheckCreationService
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.common.buttons.ButtonParams
import com.torsarel.precheck.common.compose.components.PrecheckBottomBar
import com.torsarel.precheck.common.compose.components.PrecheckCheckBox
import com.torsarel.precheck.common.compose.errors.useErrorDialog
import com.torsarel.precheck.common.interfaces.AuthenticatedActionProvider
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.common.utilities.RequestExceptionMapper
import com.torsarel.precheck.resources.PrecheckTheme
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Both services are lateinit and are filled by the application component in onCreate; args come
 * from the navigation arguments and supply checkId, guestToken and requestId.
 */
open class TermsFragment : Fragment() {

    /**
     * Reading either service before onCreate has injected it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var precheckCreationService: PrecheckCreationService
    @Inject
    lateinit var precheckService: PrecheckService
    /**
     * The navArgs delegate reads the fragment arguments lazily on first access, so args is first
     * resolved inside finishCheck or the share handler.
     */
    private val args: TermsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both services are set before any later
        // lifecycle step, including the composition built in onCreateView, can read them.
        PrecheckApplication.getInstance().appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed rather than
        // on window detach, so remembered state and the composition coroutine scope end with the
        // view.
        this@apply.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        this@apply.setContent {
            PrecheckTheme {
                TermsView()
            }
        }
    }

    /**
     * Pops the current destination off the back stack; only the back button of the bottom bar
     * calls this.
     */
    fun navigateBackwards() {
        findNavController().popBackStack()
    }

    /**
     * Steps run in order: fetch, create, then optional delete. If fetchCheck or createResource
     * throws, the exception reaches the share handler and no local data is deleted. For example,
     * with checkData false and loginData true, the resource is created with loginData true and the
     * local data is wiped afterwards. A null return makes the caller stay on this screen.
     */
    suspend fun finishCheck(checkData: Boolean, loginData: Boolean): PrecheckDTO? {
        val check = precheckService.fetchCheck(args.checkId)
        val result = precheckCreationService.createResource(args.guestToken, args.requestId, loginData, check)
        // Local check data is wiped unless the user chose to keep it
        if (!checkData) {
            precheckService.deleteAllPrecheckData()
        }
        return result
    }

    @Composable
    fun TermsView() {
        // rememberSaveable keeps the checkbox choices and the error across configuration changes
        // and saved-state restoration.
        var loading by remember { mutableStateOf(false) }
        // termsAccepted gates the share action, while checkData and loginData are only passed on
        // to finishCheck.
        var termsAccepted by rememberSaveable { mutableStateOf(false) }
        var checkData by rememberSaveable { mutableStateOf(false) }
        var loginData by rememberSaveable { mutableStateOf(false) }
        // Holds the text shown under the terms checkbox: share without acceptance sets it, and
        // share with acceptance clears it.
        var termsAcceptedError: String? by rememberSaveable { mutableStateOf<String?>(null) }
        // This scope is cancelled when TermsView leaves the composition, which throws
        // CancellationException into a running share coroutine.
        val coroutineScope = rememberCoroutineScope()

        val titleStyle: TextStyle = MaterialTheme.typography.titleMedium
        Box(contentAlignment = Alignment.TopStart) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // weight(1f) lets this column take the height left over, which pushes the
                // checkboxes and bottom bar towards the bottom of the outer column.
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .padding(top = 250.dp)
                        .weight(1f)
                        .align(Alignment.CenterHorizontally)
                ){
                    // The icon is decorative, so its null contentDescription keeps accessibility
                    // services from announcing it.
                    Image(
                        painter = painterResource(id = R.drawable.ic_task_fill0_wght400_grad0_opsz48),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(
                            MaterialTheme.colorScheme.primary
                        )
                    )
                    // The link is one primary-coloured span over the uppercased string; the open
                    // pushStyle is harmless because nothing is appended after it.
                    val termsLinkText = buildAnnotatedString {
                        pushStyle(SpanStyle(color = MaterialTheme.colorScheme.primary))
                        append(stringResource(R.string.terms_privacy_link).uppercase())
                    }

                    Text(
                        text = stringResource(R.string.terms_title),
                        color = MaterialTheme.colorScheme.onBackground,
                        modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
                        style = titleStyle
                    )
                    // The click offset is ignored, so a tap anywhere on the text sends an
                    // ACTION_VIEW intent for the privacy page to whatever app handles it.
                    ClickableText(
                        text = termsLinkText,
                        style = MaterialTheme.typography.titleMedium,
                        onClick = {
                            val url = "https://privacy-page.example/privacy.html"
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        }
                    )
                }

                // checkData decides in finishCheck whether local check data survives after
                // sharing.
                PrecheckCheckBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 2.dp, end = 24.dp),
                    isChecked = checkData,
                    onCheckedChange = {
                        checkData = it
                    },
                    errorMessage = null,
                    instruction = stringResource(R.string.terms_save_data),
                    16.dp
                )

                // loginData goes straight into createResource.
                PrecheckCheckBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 24.dp),
                    isChecked = loginData,
                    onCheckedChange = {
                        loginData = it
                    },
                    errorMessage = null,
                    instruction = stringResource(R.string.account_save_data),
                    16.dp
                )

                // Only this checkbox gets an error message, because only acceptance of the terms
                // is required before sharing.
                PrecheckCheckBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 24.dp, bottom = 24.dp),
                    isChecked = termsAccepted,
                    onCheckedChange = {
                        termsAccepted = it
                    },
                    errorMessage = termsAcceptedError,
                    instruction = stringResource(R.string.terms_agree_policy),
                    16.dp
                )
                // The requester is obtained during composition so the share coroutine can raise a
                // dialog later, outside composition.
                val errorDialogRequester = useErrorDialog()
                // The share handler calls doSuspendAuthenticatedAction on this provider's receiver
                // to run finishCheck.
                AuthenticatedActionProvider {
                    PrecheckBottomBar(
                        next = ButtonParams(
                            text = stringResource(R.string.share),
                            icon = Icons.AutoMirrored.Filled.Send,
                            onClick = {
                                if (termsAccepted) {
                                    // Clears an error left over from an earlier share attempt that
                                    // was made without acceptance.
                                    termsAcceptedError = null
                                    coroutineScope.launch {
                                        // Setting loading shows the progress bar and passes the
                                        // flag to the bottom bar for the whole network call.
                                        loading = true
                                        try {
                                            val result = this@AuthenticatedActionProvider.doSuspendAuthenticatedAction {
                                                finishCheck(checkData, loginData)
                                            }
                                            // A null result leaves the user here, with no
                                            // navigation and no error dialog; finally still resets
                                            // loading.
                                            result?.let {
                                                val toSuccess = TermsFragmentDirections
                                                    .actionTermsFragmentToSuccessFragment(args.guestToken)
                                                // The success destination receives the same guest
                                                // token used to create the resource.
                                                findNavController().safeNavigate(toSuccess)
                                            }
                                        } catch (t: Throwable) {
                                            // Cancellation is rethrown so that leaving the screen
                                            // ends the coroutine instead of showing an error
                                            // dialog.
                                            if (t is CancellationException) throw t
                                            // Any other failure is mapped into a request exception
                                            // before being shown.
                                            errorDialogRequester.requestError(
                                                RequestExceptionMapper.requestExceptionFromResponse(t)
                                            )
                                        } finally {
                                            // Runs on success, failure and cancellation, so the
                                            // progress indicator cannot stay visible after the
                                            // call ends.
                                            loading = false
                                        }
                                    }
                                }
                                else {
                                    // The Fragment's getString is used because this click lambda
                                    // is not composable and cannot call stringResource.
                                    termsAcceptedError =
                                        getString(R.string.terms_not_accepted_error)
                                }
                            }
                        ),
                        back = ButtonParams(
                            text = stringResource(R.string.back),
                            icon = null,
                            onClick = {
                                navigateBackwards()
                            }
                        ),
                        loading = loading
                    )
                }
            }
            // The indicator is drawn after the column in the Box, so it overlays the top edge of
            // the content.
            if (loading) {
                LinearProgressIndicator( modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                )
            }
        }
    }
}
