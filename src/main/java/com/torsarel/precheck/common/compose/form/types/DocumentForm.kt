/*
 * Wires BaseForm to one document: the id picks which record DocumentService fetches and which
 * record receives the committed DocumentRecordUpdateRequest, and editing starts from an empty
 * request.
 */
package com.torsarel.precheck.common.compose.form.types

import androidx.compose.runtime.Composable
import com.torsarel.precheck.common.compose.form.FormScope
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.documents.repositories.DocumentRepository.DocumentRecordUpdateRequest
import com.torsarel.precheck.documents.services.DocumentService

@Composable
fun DocumentForm(
    id: String,
    setLoading: (loading: Boolean) -> Unit,
    contents: @Composable FormScope<DocumentEntity, DocumentRecordUpdateRequest>.(document: DocumentEntity?) -> Unit
) {
    // DocumentService.getInstance() is looked up inside each lambda, so it runs only when BaseForm
    // invokes that lambda, not when this form composes.
    BaseForm(
        getEmptyUpdateRequest = { DocumentRecordUpdateRequest() },
        objectFetcher = { DocumentService.getInstance().fetchDocument(id) },
        commitUpdate = { DocumentService.getInstance().updateDocument(id, it) },
        setLoading = setLoading,
        contents = contents
    )
}
