/*
 * Holds a form scope, an auth state scope and an update request, so the commit can run later as
 * one suspending call.
 */
package com.torsarel.precheck.common.compose.form

import com.torsarel.precheck.common.interfaces.AuthStateScope

/**
 * The commit update action.
 */
internal class SubmitCommitUpdate<T>(
    private val formScope: FormScope<*, T>,
    private val authStateScope: AuthStateScope,
    private val updateRequest: T,
) {
    suspend operator fun invoke(): Any? = formScope.commitUpdate(authStateScope, updateRequest)
}
