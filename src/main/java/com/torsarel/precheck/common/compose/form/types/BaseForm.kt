/*
 * Renders a form inside an authenticated scope, fetching the object once and toggling loading
 * around the fetch, then hands contents one remembered FormScope plus the fetched value, null
 * until the fetch finishes.
 */
package com.torsarel.precheck.common.compose.form.types

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.torsarel.precheck.common.compose.form.FormScope
import com.torsarel.precheck.common.interfaces.AuthStateScope
import com.torsarel.precheck.common.interfaces.AuthenticatedActionProvider

@Composable
fun <T, U> BaseForm(
    objectFetcher: (suspend AuthStateScope.() -> T)?,
    getEmptyUpdateRequest: () -> U,
    commitUpdate: suspend AuthStateScope.(updateRequest: U) -> T,
    setLoading: (Boolean) -> Unit,
    contents: @Composable FormScope<T, U>.(fetchedObject: T?) -> Unit
) {
    AuthenticatedActionProvider {
        val fetchedObject = remember { mutableStateOf<T?>(null) }

        // The constant key runs the fetch once while this stays in composition, not again on
        // recomposition.
        LaunchedEffect(true) {
            doSuspendAuthenticatedAction {
                // With no fetcher, loading is never toggled and contents always receive null.
                objectFetcher?.let { fetcher ->
                    setLoading(true)
                    try {
                        fetchedObject.value = fetcher.invoke(this@AuthenticatedActionProvider)
                    } finally {
                        setLoading(false)
                    }
                }
            }
        }

        val formScope = remember {
            FormScope(
                setLoading,
                getEmptyUpdateRequest,
                // Commits against the scope handed in at call time, not a remembered one
                { commitUpdate(it) }
            )
        }
        // Reassigned on each recomposition so the remembered FormScope holds the current scope.
        formScope.authStateScope = this
        contents(formScope, fetchedObject.value)
    }
}
