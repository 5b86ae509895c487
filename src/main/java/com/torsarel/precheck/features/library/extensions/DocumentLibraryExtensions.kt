/*
 * Builds library documents from stored document entities for the current details view model.
 * Category and descriptor come from the view model, so every document in one list shares them.
 * Number, nationality and expiry come from each entity.
 */
package com.torsarel.precheck.features.library.extensions

import com.torsarel.precheck.common.utilities.toLocalDate
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.steps.document.viewmodels.DocumentDetailsViewModel
import com.torsarel.rtw.model.documents.LibraryDocument
import java.time.DateTimeException
import java.time.ZoneId
import kotlinx.datetime.toKotlinLocalDate

fun DocumentDetailsViewModel.toLibraryDocuments(
    entityDocuments: List<DocumentEntity>
): List<LibraryDocument> {
    return entityDocuments.map { this.toLibrary(it) }
}

fun DocumentDetailsViewModel.toLibrary(entityDocument: DocumentEntity): LibraryDocument {
    return LibraryDocument(
        this.categoryId,
        this.documentDescriptorId
    ).apply {
        documentNumber = entityDocument.documentNumber
        nationality = entityDocument.nationality
        entityDocument.expiryDate?.let {
            // The expiry is moved to the start of its day in the device time zone and back to a
            // date. If that conversion throws DateTimeException, the expiry stays null.
            expiryDate = try {
                it.toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant()
            } catch (e: DateTimeException) {
                null
            }?.atZone(ZoneId.systemDefault())
                ?.toLocalDate()
                ?.toKotlinLocalDate()
        }
        // documentCode repeats the entity's document number.
        documentCode = entityDocument.documentNumber
    }
}
