/*
 * Runs a suspend action, and only if it throws AuthException does it pause the coroutine until the
 * authInterruption callback resumes it, then runs the action once more. Any other exception from
 * the first run reaches the caller. A failure of the retry or of the handler is shown through the
 * error dialog and yields null, except cancellation, which propagates.
 */
package com.torsarel.precheck.common.interfaces

import com.torsarel.precheck.common.compose.errors.ErrorDialog
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AuthStateScope(
    private val errorDialog: ErrorDialog,
    private val authInterruption: (AuthStateHandler) -> Unit
) {

    suspend fun <T> doSuspendAuthenticatedAction(action: suspend () -> T): T? =
        try {
            action()
        } catch (_: AuthException) {
            try {
                // The callback must call one of the handler's two functions exactly once. Resuming
                // twice throws, and never resuming leaves the caller suspended.
                suspendCoroutine<Boolean> { continuation ->
                    authInterruption(
                        AuthStateHandler(
                            { continuation.resume(true) },
                            { continuation.resumeWithException(it) }
                        )
                    )
                }
                action()
            } catch (throwable: Throwable) {
                // This rethrow means that cancelling the caller still cancels it, instead of
                // opening an error dialog.
                if (throwable is CancellationException) throw throwable
                errorDialog.genericError(throwable)
                null
            }
        }
}
