/*
 * Builds a NewCheckDTO from a stored PrecheckEntity and posts it through KtorfitClient. Documents
 * are created and the portrait is uploaded first, because their returned ids go into the DTO
 * before the final request. All of it runs via withContext on the injected dispatcher, which is a
 * public var and can be replaced after construction.
 */
package com.torsarel.precheck.checks.services

import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.checks.model.NewCheckDTO
import com.torsarel.precheck.checks.model.PrecheckDTO
import com.torsarel.precheck.common.utilities.KtorfitClient
import com.torsarel.precheck.common.utilities.toLocalDate
import com.torsarel.precheck.documents.services.DocumentCreationService
import com.torsarel.precheck.image.ImageCreationService

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.datetime.toKotlinLocalDate

class PrecheckCreationService @Inject constructor(
    private val imageCreationService: ImageCreationService,
    private val documentCreationService: DocumentCreationService,
    var dispatcher: CoroutineDispatcher,
) {
    suspend fun createResource(
        guestToken: String,
        requestId: String,
        contactAccepted: Boolean,
        checkEntity: PrecheckEntity,
    ): PrecheckDTO = withContext(dispatcher) {
        // Forename, surname and dob must be set on the entity, or this throws NullPointerException
        // before any request is sent. A missing livenessPassed counts as false.
        val checkDTO = NewCheckDTO(
            requestId = requestId,
            forename = checkEntity.forename!!,
            surname = checkEntity.surname!!,
            contactNumber = checkEntity.contactNumber,
            email = checkEntity.email,
            livenessPassed = checkEntity.livenessPassed ?: false,
            contact = contactAccepted,
            dateOfBirth = checkEntity.dob?.toLocalDate()?.toKotlinLocalDate()!!,
        )
        checkDTO.biometricsSkipped = checkEntity.biometricsSkipped

        // Documents are created one after another in list order, and an empty list leaves the
        // field null.
        checkDTO.documents = if (checkEntity.documents.isEmpty()) null else checkEntity.documents.map {
            documentCreationService.createResource(
                guestToken,
                requestId,
                it,
            ).id
        }

        // The upload is skipped when there is no portrait data or its bytes are null.
        checkEntity.portraitImageData?.bytes?.let {
            val precheckPortraitImage = imageCreationService.uploadImage(
                guestToken,
                requestId,
                it,
            )

            checkDTO.portraitImage = precheckPortraitImage.id
        }

        KtorfitClient.precheckAPI.createPrecheck(guestToken, checkDTO)
    }
}
