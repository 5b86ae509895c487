/*
 * Wraps BaseForm for an existing check: it loads the check by id, starts each edit from an empty
 * LocalPrecheckUpdateRequest, and commits it through PrecheckService. The contents block receives
 * the fetched check, which may be null.
 */
package com.torsarel.precheck.common.compose.form.types

import androidx.compose.runtime.Composable
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.checks.services.PrecheckService.LocalPrecheckUpdateRequest
import com.torsarel.precheck.common.compose.form.FormScope

/**
 * setLoading goes to BaseForm unchanged, and this function keeps no state of its own.
 */
@Composable
fun CheckForm(id: String, setLoading: (isLoading: Boolean) -> Unit, contents: @Composable FormScope<PrecheckEntity, LocalPrecheckUpdateRequest>.(PrecheckEntity?) -> Unit) {
    // Each submit writes a LocalPrecheckUpdateRequest to the check with this id, fetched by the
    // same id.
    BaseForm(
        objectFetcher = { PrecheckService.getInstance().fetchCheck(id) },
        getEmptyUpdateRequest = { LocalPrecheckUpdateRequest() },
        commitUpdate = { updateRequest -> PrecheckService.getInstance().updateCheck(id, updateRequest) },
        setLoading = setLoading,
        contents = contents
    )
}
