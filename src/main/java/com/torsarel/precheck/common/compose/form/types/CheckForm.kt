package com.torsarel.precheck.common.compose.form.types

import androidx.compose.runtime.Composable
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.checks.services.PrecheckService.LocalPrecheckUpdateRequest
import com.torsarel.precheck.common.compose.form.FormScope

@Composable
fun CheckForm(id: String, setLoading: (isLoading: Boolean) -> Unit, contents: @Composable (FormScope<PrecheckEntity, LocalPrecheckUpdateRequest>, PrecheckEntity) -> Unit) {
    // The first submit argument is ignored; each submit writes a LocalPrecheckUpdateRequest to the
    // check with this id, fetched by the same id.
    BaseForm(
        fetch = { PrecheckService.getInstance().fetchCheck(id) },
        updateRequest = { LocalPrecheckUpdateRequest() },
        submit = { _, updateRequest -> PrecheckService.getInstance().updateCheck(id, updateRequest) },
        setLoading = setLoading,
        contents = contents
    )
}
