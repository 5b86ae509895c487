/*
 * Turns a stored DocumentEntity into a NewDocumentDTO and sends it to the remote document API,
 * running on the injected dispatcher. When the entity has images, the first one is uploaded
 * through ImageCreationService before the document is created, and its resource id is attached.
 */
package com.torsarel.precheck.documents.services

import com.torsarel.precheck.common.utilities.KtorfitClient
import com.torsarel.precheck.common.utilities.toLocalDate
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.documents.model.DocumentDTO
import com.torsarel.precheck.documents.model.NewDocumentDTO
import com.torsarel.precheck.image.ImageCreationService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.datetime.toKotlinLocalDate

class DocumentCreationService @Inject constructor(
    private val imageCreationService: ImageCreationService,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun createResource(
        guestToken: String,
        requestId: String,
        documentEntity: DocumentEntity
    ): DocumentDTO = withContext(dispatcher) {

        // Throws NullPointerException when documentType or documentCategory is null.
        val data = NewDocumentDTO(
            requestId = requestId,
            documentDescriptorId = documentEntity.documentType!!,
            documentCategory = documentEntity.documentCategory!!
        )

        data.biometricData = documentEntity.biometricData?.bytes
        data.documentNumber = documentEntity.documentNumber
        data.nationality = documentEntity.nationality

        // Without an expiry date, expirationDate is left unset rather than defaulted.
        documentEntity.expiryDate?.let { date ->
            data.expirationDate = date.toLocalDate().toKotlinLocalDate()
        }

        // Only the first image is uploaded and attached to the document
        if (documentEntity.images.isNotEmpty()) {

            val image = documentEntity.images.first()

            // The upload must finish first, because the document refers to the returned id; a
            // missing imageData or bytes throws.
            val resource = imageCreationService.uploadImage(
                guestToken, requestId, image.imageData!!.bytes!!
            )

            data.images = listOf(
                resource.id
            )
        }

        // The API's response is the function's result.
        KtorfitClient.documentAPI.createDocument(guestToken, data)
    }
}
