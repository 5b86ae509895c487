/*
 * Wraps BaseForm for a document that does not exist yet. With no fetcher the form starts empty. On
 * submit it creates the document under categoryId and documentDescriptorId, then applies the
 * collected DocumentRecordUpdateRequest to it.
 */
package com.torsarel.precheck.common.compose.form.types

import androidx.compose.runtime.Composable
import com.torsarel.precheck.common.compose.form.FormScope
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.documents.repositories.DocumentRepository.DocumentRecordUpdateRequest
import com.torsarel.precheck.documents.services.DocumentService

@Composable
fun DocumentCreationForm(
    setLoading: (isLoading: Boolean) -> Unit,
    categoryId: String,
    documentDescriptorId: String,
    contents: @Composable FormScope<DocumentEntity, DocumentRecordUpdateRequest>.() -> Unit
) {
    BaseForm(
        objectFetcher = null,
        getEmptyUpdateRequest = { DocumentRecordUpdateRequest() },
        commitUpdate = { updateRequest ->
            val localDocument = DocumentService.getInstance().createDocument(
                categoryId = categoryId,
                typeId = documentDescriptorId
            )
            try {
                // The document is created before the update, so a failed update would leave a bare
                // document behind unless it is deleted below.
                DocumentService.getInstance().updateDocument(
                    documentId = localDocument,
                    request = updateRequest
                )
            } catch (e: Throwable) {
                // remove just created document
                DocumentService.getInstance().deleteDocument(localDocument)
                // Rethrowing after the rollback passes the original failure on to BaseForm rather
                // than ending the submit quietly.
                throw e
            }

        },
        setLoading = setLoading,
        contents = { _ -> contents(this) }
    )
}
