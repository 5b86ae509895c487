package com.torsarel.precheck.common.keychain.exceptions

/**
 * Thrown when the encrypted preferences cannot be opened until the user authenticates.
 */
class AuthException(message: String, cause: Throwable?) : Exception(message, cause)
