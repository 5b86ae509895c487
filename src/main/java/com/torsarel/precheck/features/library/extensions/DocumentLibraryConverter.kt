/*
 * Copies the identifying fields of a library document onto an existing document entity in place,
 * mapping descriptorId to documentType and categoryId to documentCategory.
 */
package com.torsarel.precheck.features.library.extensions

import com.torsarel.precheck.common.utilities.toRealmInstant
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.rtw.model.documents.LibraryDocument
import kotlinx.datetime.toJavaLocalDate

object DocumentLibraryConverter {
    fun updateEntityFields(document: DocumentEntity, libraryDocument: LibraryDocument) {
        document.apply {
            documentNumber = libraryDocument.documentNumber
            nationality = libraryDocument.nationality
            documentType = libraryDocument.descriptorId
            documentCategory = libraryDocument.categoryId
            // A null library expiry leaves the entity's stored expiry untouched rather than
            // clearing it.
            libraryDocument.expiryDate?.let { expiryDate = it.toJavaLocalDate().toRealmInstant() }
        }
    }
}
