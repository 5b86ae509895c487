package com.torsarel.precheck.common.interfaces

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.torsarel.precheck.R
import com.torsarel.precheck.common.compose.errors.useErrorDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Gives contents an AuthStateScope whose authenticate call shows the system prompt and reports the
 * outcome to the handler passed in.
 */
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
    // Prompt callbacks arrive on the main thread.
    val executor = ContextCompat.getMainExecutor(context)

    val activity = LocalContext.current as? AppCompatActivity

    val scope = useErrorDialog()
    val authenticateHandler: (AuthStateHandler) -> Unit = {
        CoroutineScope(Dispatchers.Main).launch {
            // The host must be an AppCompatActivity, otherwise this throws.
            val biometricPrompt = BiometricPrompt(activity!!, executor, it)
            biometricPrompt.authenticate(promptInfo)
        }
    }
    val stateScope = AuthStateScope(
        errorScope = scope,
        authenticate = authenticateHandler,
    )
    stateScope
        .contents()
}
