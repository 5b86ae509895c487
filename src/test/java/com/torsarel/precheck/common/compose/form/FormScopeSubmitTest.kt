/*
 * Tests FormScope.submit with one box named code and a request type whose only field is code.
 * Fakes record every callback in lists and counters. The commit lambda receives the filled request
 * and either returns a result or throws. submitNow runs on Dispatchers.Unconfined, and the fakes
 * never really suspend, so the whole submit, retries included, has finished before the assertions.
 * JUnit makes a new instance for each test, so the recording fields start empty.
 */
package com.torsarel.precheck.common.compose.form

import androidx.biometric.BiometricPrompt
import com.torsarel.precheck.common.compose.errors.ErrorDialog
import com.torsarel.precheck.common.compose.validators.MultipleValidator
import com.torsarel.precheck.common.compose.validators.NotEmptyValidator
import com.torsarel.precheck.common.compose.validators.RegexValidator
import com.torsarel.precheck.common.interfaces.AuthStateHandler
import com.torsarel.precheck.common.interfaces.AuthStateScope
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The submit path of a form: its boxes are validated, a fresh request is filled from them and
 * committed through the AuthStateScope, and the outcome reaches onSuccess, onFailure or onError.
 */
class FormScopeSubmitTest {

    /**
     * The factory in form() makes a new one for each submit, and the box's setter writes the field
     * value into it.
     */
    class CodeRequest(var code: String? = null)

    /**
     * Error ids that the validators report. The tests compare fieldError.first with them to tell
     * which validator failed.
     */
    private val notBlankError = 1
    private val invalidCodeError = 2

    /**
     * Every loading change, in order. Each path tested here expects true then false, so loading is
     * switched off after success, failure and error alike.
     */
    private val loadingStates = mutableListOf<Boolean>()
    private val committed = mutableListOf<String?>()
    private val dialogs = mutableListOf<Any>()
    /**
     * The last value passed to the box's error callback. It stays null when validation passes.
     */
    private var fieldError: Pair<Int, Array<String>>? = null
    private var authenticationRequests = 0

    private fun form(
        fieldValue: String?,
        commit: suspend (CodeRequest) -> String?,
        authenticate: (AuthStateHandler) -> Unit = { authenticationRequests++ },
    ): FormScope<String?, CodeRequest> {
        // The arguments, in order, are the loading callback, the request factory and the commit.
        val scope = FormScope<String?, CodeRequest>(
            { loadingStates += it },
            { CodeRequest() },
            { commit(it) }
        )
        // One MultipleValidator combines not-empty and a pattern of exactly eight letters, digits
        // or asterisks. For example, "AB12*XYZ" has eight such characters and passes. "AB12" has
        // four, so it fails with invalidCodeError.
        scope.boxes["code"] = scope.Box(
            MultipleValidator(
                NotEmptyValidator(notBlankError),
                RegexValidator(Pattern.compile("[A-Za-z\\d*]{8}"), invalidCodeError)
            ),
            { code = it },
            { fieldValue },
            { fieldError = it }
        )
        // Both ErrorDialog callbacks record into dialogs, so the tests count dialogs without
        // telling their kinds apart. authenticate receives the prompt's handler; by default it
        // only counts requests.
        scope.authStateScope = AuthStateScope(
            ErrorDialog({ dialogs += it }, { dialogs += it }),
            authenticate
        )
        return scope
    }

    private fun FormScope<String?, CodeRequest>.submitNow(
        onSuccess: (String?) -> Unit = {},
        onFailure: () -> Unit = {},
        onError: (Throwable) -> Unit = {},
    ) = submit({ onSuccess(it) }, onFailure, onError, CoroutineScope(Dispatchers.Unconfined))

    @Test
    fun validFormCommitsTheFilledRequest() {
        var result: String? = null
        form("AB12*XYZ", { request -> committed += request.code; "check-1" })
            .submitNow(onSuccess = { result = it })

        // The committed request holds exactly the box's value, and the commit ran once.
        assertEquals(listOf<String?>("AB12*XYZ"), committed)
        assertEquals("check-1", result)
        assertNull(fieldError)
        assertEquals(listOf(true, false), loadingStates)
    }

    @Test
    fun invalidFormShowsTheFieldErrorAndCommitsNothing() {
        var failed = false
        form("AB12", { request -> committed += request.code; "check-1" })
            .submitNow(onFailure = { failed = true })

        assertTrue(failed)
        assertTrue(committed.isEmpty())
        // The four-character value is not empty but fails the pattern, so the pattern validator's
        // id is reported.
        assertEquals(invalidCodeError, fieldError!!.first)
        assertEquals(listOf(true, false), loadingStates)
    }

    @Test
    fun commitErrorReachesOnError() {
        var error: Throwable? = null
        form("AB12*XYZ", { throw IllegalStateException("disk full") })
            .submitNow(onSuccess = { committed += it }, onError = { error = it })

        // The thrown exception itself reaches onError with its message intact, and onSuccess is
        // never called.
        assertEquals("disk full", error!!.message)
        assertTrue(committed.isEmpty())
        assertEquals(listOf(true, false), loadingStates)
    }

    @Test
    fun authExceptionAsksForAuthenticationAndRetriesTheCommit() {
        var attempts = 0
        var result: String? = null
        form(
            "AB12*XYZ",
            { request ->
                attempts++
                if (attempts == 1) throw AuthException("locked", null)
                committed += request.code
                "check-1"
            },
            authenticate = { handler -> authenticationRequests++; handler.onAuthenticationSucceeded(successResult()) }
        ).submitNow(onSuccess = { result = it })

        // The first commit throws AuthException. The scope asks for authentication once, the fake
        // handler reports success at once, and the commit runs again and succeeds. That gives one
        // request, two attempts and no dialog.
        assertEquals(1, authenticationRequests)
        assertEquals(2, attempts)
        assertEquals("check-1", result)
        assertTrue(dialogs.isEmpty())
    }

    @Test
    fun refusedAuthenticationShowsTheErrorDialogAndCommitsNothing() {
        var succeeded = false
        form(
            "AB12*XYZ",
            { throw AuthException("locked", null) },
            authenticate = { handler -> handler.onAuthenticationError(13, "Cancelled") }
        ).submitNow(onSuccess = { succeeded = true })

        // A prompt error ends the submit. One dialog is shown, onSuccess is not called, and
        // loading is still reset.
        assertTrue(!succeeded)
        assertEquals(1, dialogs.size)
        assertEquals(listOf(true, false), loadingStates)
    }

    // The prompt builds its result itself; its constructor is not public.
    private fun successResult(): BiometricPrompt.AuthenticationResult =
        BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
}
