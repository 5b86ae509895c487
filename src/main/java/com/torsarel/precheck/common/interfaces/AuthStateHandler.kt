package com.torsarel.precheck.common.interfaces

import androidx.biometric.BiometricPrompt

/**
 * Reports the outcome of the authentication prompt: success, or the error as an exception.
 */
class AuthStateHandler(
    private val onSuccess: () -> Unit,
    private val onError: (Throwable) -> Unit
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        onSuccess()
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        onError(Exception(errString.toString()))
    }
}
