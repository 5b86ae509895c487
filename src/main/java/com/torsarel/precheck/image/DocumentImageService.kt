/*
 * Stores and reads document images in Realm, with each call running on the IO dispatcher inside
 * RealmService.withRealm. Creation makes an empty image record, links it to its document in a
 * blocking write, then saves the bytes and returns the new id. Fetching copies the record out of
 * Realm.
 */
package com.torsarel.precheck.image

import android.util.Log
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.documents.entities.DocumentImage
import com.torsarel.precheck.documents.repositories.DocumentImageRepository
import com.torsarel.precheck.documents.repositories.DocumentRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentImageService @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    val documentRepository: DocumentRepository,
    val documentImageRepo: DocumentImageRepository
) {


    suspend fun createImageEntityForDocument(imageData: ByteArray, documentId: String): String =
        withContext(ioDispatcher) {
            RealmService.withRealm { realm ->

            val empty = documentImageRepo.create(realm);
            val toUpdate = realm.writeBlocking {
                // findLatest resolves both objects inside this write; the !! throws if the
                // document id matches nothing.
                val doc = findLatest(documentRepository.fetch(documentId, realm))!!;
                val toUpdateLive = findLatest(empty)!!;

                doc.images.add(toUpdateLive);

                toUpdateLive

            }

            // The bytes are written after the link commits, in a separate update call.
            documentImageRepo.update(
                toUpdate,
                DocumentImageRepository.LocalRecordUpdateImageRequest(
                    imageData
                ),
                realm
            );

            val result = toUpdate.id!!

            result
            }
        }

    suspend fun fetch(documentImageId: String): DocumentImage = withContext(ioDispatcher) {

        Log.d(TAG, "Fetching document image with id: $documentImageId")
        RealmService.withRealm { realm ->
        val image = documentImageRepo.fetch(documentImageId, realm);

        Log.d(TAG, "Copying document image out of realm.")
        // copyFromRealm gives an unmanaged copy, so the result does not depend on this realm.
        val toReturn = realm.copyFromRealm(image)

        toReturn
        }

    }

    companion object {
        /**
         * Preset instance built with Dispatchers.IO and the repositories' own instances, for
         * callers that do not use injection.
         */
        val instance: DocumentImageService = DocumentImageService(
            Dispatchers.IO,
            DocumentRepository.instance,
            DocumentImageRepository.instance
        )
    }
}
