/*
 * Shows the system prompt for a weak biometric or device credential when an authenticated action
 * is interrupted, in two forms. One is an interface for Fragments that replays the action through
 * its view model after success. The other is a composable that gives its content an AuthStateScope
 * and wires that scope's interruption callback to a prompt built on the hosting activity. In the
 * fragment form, errors and failed attempts are only logged.
 */
package com.torsarel.precheck.common.interfaces

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torsarel.precheck.R
import com.torsarel.precheck.common.compose.errors.useErrorDialog
import com.torsarel.precheck.common.extensions.getTAG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

interface LocalAuthFragment<T : LocalAuthViewModel> {
    var viewModel: T
    var biometricPrompt: BiometricPrompt?

    fun handleAuthInterruption(action: RetryableAction) {
        // An implementer that is not a Fragment gets no prompt, so its action is neither retried
        // nor reported.
        if (this is Fragment) {
            showLocalAuthDialog(action)
        }
    }

    fun showLocalAuthDialog(action: RetryableAction?) {
        if (this !is Fragment) return

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(requireContext().getString(R.string.local_auth_title))
            .setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
            .setSubtitle(requireContext().getString(R.string.local_auth_subtitle))
            .setDescription(requireContext().getString(R.string.local_auth_description))
            .build()

        val executor = ContextCompat.getMainExecutor(requireContext())

        // The new prompt replaces any earlier one held in biometricPrompt. It is attached to this
        // Fragment, and its callbacks run on the main executor.
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // An error, such as the user cancelling, ends the prompt with only a log line, and
                // the action is not retried.
                Log.d(getTAG(), "Authentication error.")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Log.d(getTAG(), "Authentication success.")
                // Only success leads to a retry. With a null action the prompt just authenticates
                // and nothing is replayed.
                action?.let { viewModel.retryAction(it) }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // A single rejected attempt leaves the prompt open for another try, so nothing
                // beyond logging happens here.
                Log.d(getTAG(), "Authentication failed.")
            }
        })
        biometricPrompt?.authenticate(promptInfo)
    }
}

@Composable
fun AuthenticatedActionProvider(
    contents: @Composable AuthStateScope.() -> Unit,
) {
    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(stringResource(R.string.local_auth_title))
        .setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
        .setSubtitle(stringResource(R.string.local_auth_subtitle))
        .setDescription(stringResource(R.string.local_auth_description))
        .build()

    val context = LocalContext.current
    val executor = ContextCompat.getMainExecutor(context)

    // The composable prompt is built on this activity, so it needs an AppCompatActivity host.
    val activity = LocalContext.current as? AppCompatActivity

    val scope = useErrorDialog()
    // The AuthStateHandler itself is passed as the prompt's callback, so its functions decide how
    // the suspended action resumes. The prompt is created and shown on the main thread.
    val authenticateHandler: (AuthStateHandler) -> Unit = {
        CoroutineScope(Dispatchers.Main).launch {
            val biometricPrompt = BiometricPrompt(activity!!, executor, it)
            biometricPrompt.authenticate(promptInfo)
        }
    }
    // A new scope is built on each recomposition. The content receives it as its receiver, so it
    // can call doSuspendAuthenticatedAction directly.
    val stateScope = AuthStateScope(
        errorDialog = scope,
        authInterruption = authenticateHandler,
    )
    stateScope
        .contents()
}
