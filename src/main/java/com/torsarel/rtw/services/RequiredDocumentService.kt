package com.torsarel.rtw.services

import com.torsarel.rtw.RightcheckLibrary
import com.torsarel.rtw.exceptions.DocumentNotFoundException
import com.torsarel.rtw.exceptions.NationalityNotFoundException
import com.torsarel.rtw.model.documents.CheckSubmissionStatus
import com.torsarel.rtw.model.documents.DocumentDescriptor
import com.torsarel.rtw.model.documents.LibraryDocument

/**
 * Finds the documents that other documents require: those their descriptor names, and those their
 * residency requirements name for the nationality group of the document's nationality.
 */
class RequiredDocumentService(private val rightcheckLibrary: RightcheckLibrary) {

    /**
     * The required documents of [categoryId] that may be added at [checkSubmissionStatus].
     */
    @Throws(DocumentNotFoundException::class, NationalityNotFoundException::class)
    fun requiredDocumentsForDocumentsInCategory(
        documents: List<LibraryDocument>,
        categoryId: String,
        checkSubmissionStatus: CheckSubmissionStatus
    ): List<DocumentDescriptor> {
        val requiredDocumentIds = documents.flatMap { document ->
            val descriptor =
                rightcheckLibrary.documentDescriptorWithIdInCategory(document.descriptorId, document.categoryId)
            val nationalityGroup =
                document.nationality?.let { rightcheckLibrary.countryService.nationalityForId(it).group }
            val residencyDocumentIds = (descriptor.residencyRequirements ?: emptyList())
                .filter { it.nationalityGroup == nationalityGroup }
                .flatMap { it.requiresDocuments }

            (descriptor.requiredDocuments ?: emptyList()) + residencyDocumentIds
        }.distinct()

        return requiredDocumentIds
            .map { rightcheckLibrary.documentDescriptorWithIdInCategory(it, categoryId) }
            .filter { it.allowedCheckStatus == checkSubmissionStatus }
    }
}
