package com.torsarel.precheck.common.keychain

import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.exceptions.AuthException

/**
 * Holds a retryable action and a [androidx.security.crypto.EncryptedSharedPreferences] auth exception.
 */
class AuthInterruption(val authException: AuthException, val action: RetryableAction)
