/*
 * Splits a list of captured documents into groups, each starting at a document whose descriptor is
 * marked as a base document and following the documents it requires. groupDocuments walks the base
 * documents in list order. It hands each one to the recursive group function along with a
 * shrinking pool of available documents. It then removes each finished group's members from that
 * pool, so no document lands in two groups. primaryDocumentGroup picks the last complete group
 * from the result.
 */
package com.torsarel.rtw.services

import com.torsarel.rtw.RightcheckLibrary
import com.torsarel.rtw.exceptions.DocumentNotFoundException
import com.torsarel.rtw.exceptions.NationalityNotFoundException
import com.torsarel.rtw.model.documents.BaseDocumentBehaviour
import com.torsarel.rtw.model.documents.CheckSubmissionStatus
import com.torsarel.rtw.model.documents.DocumentDescriptor
import com.torsarel.rtw.model.documents.LibraryDocument
import com.torsarel.rtw.model.documents.LibraryDocumentGroup

class DocumentGroupingService(private val rightcheckLibrary: RightcheckLibrary) {

    /**
     * Returns the last complete document group, or null if no group is complete.
     */
    @Throws(DocumentNotFoundException::class, NationalityNotFoundException::class)
    fun primaryDocumentGroup(documents: List<LibraryDocument>): LibraryDocumentGroup? {
        // findLast means that when several groups are complete, the one built from the latest base
        // document in input order wins.
        return groupDocuments(documents).findLast { documentGroup -> documentGroup.isComplete }
    }

    /**
     * Builds one group per base document, consuming the grouped documents from the available ones.
     */
    @Throws(DocumentNotFoundException::class, NationalityNotFoundException::class)
    fun groupDocuments(documents: List<LibraryDocument>): List<LibraryDocumentGroup> {
        val baseDocuments = documents.filter { document ->
            rightcheckLibrary.documentDescriptorWithIdInCategory(
                document.descriptorId,
                document.categoryId
            ).baseDocumentBehaviour == BaseDocumentBehaviour.BASE_DOCUMENT
        }
        val availableDocuments = documents.toMutableList()

        // A base document already pulled into an earlier group as a required document is skipped
        // and yields no group, so the result can hold fewer groups than there are base documents.
        return baseDocuments.mapNotNull { document ->
            if (availableDocuments.none { it.documentId == document.documentId }) return@mapNotNull null
            // The pool passed here still contains the base document itself.
            val group = group(document, listOf<LibraryDocument>(), availableDocuments)
            availableDocuments.removeAll { document -> group.documents.any { it.documentId == document.documentId } }

            LibraryDocumentGroup(isComplete = group.isComplete, documents = group.documents)
        }
    }

    // Recursively follows the chain of required documents starting at sourceDocument
    @Throws(DocumentNotFoundException::class, NationalityNotFoundException::class)
    private fun group(
        sourceDocument: LibraryDocument,
        groupedDocuments: List<LibraryDocument>,
        availableDocuments: List<LibraryDocument>
    ): TransientDocumentGroup {
        val requiredDocumentIds = requiredDocuments(
            listOf<LibraryDocument>(sourceDocument),
            sourceDocument.categoryId
        ).map { it.documentIdentifier }

        if (requiredDocumentIds.isEmpty()) return TransientDocumentGroup(
            isComplete = true,
            documents = groupedDocuments + sourceDocument
        )

        // Stopping when a document already in the chain satisfies a requirement ends the recursion
        // on cycles, for example when A requires B's descriptor and B requires A's.
        if (groupedDocuments.any { requiredDocumentIds.contains(it.descriptorId) }) {
            return TransientDocumentGroup(
                isComplete = true,
                documents = groupedDocuments + sourceDocument
            )
        }

        // Example: base A requires descriptor X, and the pool holds B with descriptorId X and no
        // requirements; this picks B, and the recursive call returns a complete group [A, B].
        val nextDocument = availableDocuments + listOf(sourceDocument)
        val nextRequiredDocument =
            nextDocument.firstOrNull { requiredDocumentIds.contains(it.descriptorId) }

        return nextRequiredDocument?.let {
            group(
                nextRequiredDocument,
                groupedDocuments + sourceDocument,
                availableDocuments.filter { it != nextRequiredDocument }
            )
        } ?: TransientDocumentGroup(
            false,
            groupedDocuments + sourceDocument
        )
    }


    @Throws(DocumentNotFoundException::class, NationalityNotFoundException::class)
    private fun requiredDocuments(
        documents: List<LibraryDocument>,
        categoryId: String
    ): List<DocumentDescriptor> {
        // A new RequiredDocumentService is built on every call; the not-submitted and submitted
        // lists are simply concatenated and may repeat descriptors.
        val requiredDocumentService = RequiredDocumentService(rightcheckLibrary = rightcheckLibrary);

        return requiredDocumentService.requiredDocumentsForDocumentsInCategory(
            documents,
            categoryId,
            CheckSubmissionStatus.NOT_SUBMITTED
        ) + requiredDocumentService.requiredDocumentsForDocumentsInCategory(
            documents,
            categoryId,
            CheckSubmissionStatus.SUBMITTED
        )
    }

    /**
     * Intermediate result of group, copied into a LibraryDocumentGroup by groupDocuments.
     */
    internal class TransientDocumentGroup(
        val isComplete: Boolean,
        val documents: List<LibraryDocument>
    )
}
