/*
 * Maps a document's type to the string resource used in step instructions. The type comes either
 * from a document already in hand or from one that DocumentService fetches by currentDocumentId.
 */
package com.torsarel.precheck.steps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torsarel.precheck.R
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.documents.services.DocumentService

abstract class PrecheckDocumentStepComponentViewModel : ViewModel(), PrecheckStepComponentViewModel {
    var currentDocumentId: String? = null

    val instructionSubstituteText = MutableLiveData(R.string.document_realm_default)

    /**
     * currentDocumentId must be set before this call, or it throws before any fetch.
     */
    protected suspend fun getDocTypeText(documentService: DocumentService) =
        textForDocType(documentService.fetchDocument(currentDocumentId!!).documentType)

    protected fun getDocTypeText(document: DocumentEntity) =
        textForDocType(document.documentType)

    /**
     * Matching ignores case, so "passport" also gives the passport text. A null or unlisted type
     * falls back to the default text, which is also the starting instruction value.
     */
    private fun textForDocType(docType: String?): Int {
        return when (docType?.uppercase()) {
            "PASSPORT" -> R.string.document_realm_passport
            "IRISH_PASSPORT_CARD" -> R.string.document_realm_passport_card
            else -> R.string.document_realm_default
        }
    }
}
