/*
 * Builds a form over a plain object of type T, where the update request and the edited item share
 * one type.
 */
package com.torsarel.precheck.common.compose.form.types

import androidx.compose.runtime.Composable
import com.torsarel.precheck.common.compose.form.FormScope

@Composable
fun <T> RealmDetachedForm(
    constructT: () -> T,
    setLoading: (loading: Boolean) -> Unit = {},
    contents: @Composable FormScope<T, T>.(item: T?) -> Unit = { }
) {
    // With no fetcher, editing starts from the constructT() object.
    BaseForm(
        getEmptyUpdateRequest = { constructT() },
        objectFetcher = null,
        // The edited object is itself the submission result
        commitUpdate = { it },
        setLoading = setLoading,
        contents = contents
    )
}
