/*
 * Wraps DocumentRepository calls that create, read, update and delete document records, running
 * each call on the injected dispatcher. Each method gets a realm from RealmService, either through
 * fetchRealm with an explicit close or through withRealm, and hands it to the repository. Entities
 * returned to callers are copied out with copyFromRealm, which gives unmanaged objects that stay
 * usable outside the realm.
 */
package com.torsarel.precheck.documents.services

import android.util.Log
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.documents.repositories.DocumentRepository
import io.realm.kotlin.ext.copyFromRealm
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class DocumentService @Inject constructor(
    internal val documentRepository: DocumentRepository,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun createDocument(typeId: String, categoryId: String): String =
        withContext(dispatcher) {
            val realm = RealmService.fetchRealm()

            val document = documentRepository.create(realm)

            realm.writeBlocking {
                // findLatest turns the object returned by create into one that can be changed
                // inside this write. The !! throws if that object can't be found. The block's
                // value, the document id, becomes the method's result.
                findLatest(document)!!.apply {
                    this.documentType = typeId
                    this.documentCategory = categoryId
                }.documentId!!
            }.also { realm.close() }
        }

    suspend fun fetchDocument(documentId: String): DocumentEntity =
        withContext(dispatcher) {
            Log.d(TAG, "Fetching document with id: $documentId")

            RealmService.withRealm { realm ->
                documentRepository.fetch(documentId, realm).let { realm.copyFromRealm(it) }
            }
        }

    suspend fun fetchByType(type: String): List<DocumentEntity> =
        withContext(dispatcher) {
            Log.d(TAG, "Fetching documents of type: $type")
            val realm = RealmService.fetchRealm()

            // Each entity is copied before the close on the next line, because managed objects
            // can't be read once their realm is closed.
            documentRepository.fetchByType(type, realm).map { it.copyFromRealm() }
                .also {
                    realm.close()
                }
        }

    suspend fun updateDocument(
        documentId: String,
        request: DocumentRepository.DocumentRecordUpdateRequest
    ): DocumentEntity =
        withContext(dispatcher) {
            Log.d(TAG, "Updating document with id: $documentId")
            RealmService.withRealm { realm ->
                val document = documentRepository.fetch(documentId, realm)

                // The updated entity is copied so the caller receives a detached value rather than
                // a managed one.
                documentRepository.update(document, request, realm)
                    .let { it.copyFromRealm() }
            }
        }

    suspend fun deleteDocument(documentId: String) =
        withContext(dispatcher) {
            Log.d(TAG, "Deleting document with id: $documentId")

            RealmService.withRealm { realm ->
                val document = documentRepository.fetch(documentId, realm)
                documentRepository.delete(document, realm)
            }
        }

    suspend fun deleteAllByCategory(category: String) =
        withContext(dispatcher) {
            val realm = RealmService.fetchRealm()

            // Matching documents are gathered first and then removed in one repository call. The
            // realm is closed only after both steps.
            val documentsToDelete = documentRepository.fetchByCategory(category, realm)
            documentRepository.deleteAll(documentsToDelete, realm)

            realm.close()
        }

    companion object {
        /**
         * The getter is renamed so it doesn't clash on the JVM with getInstance below.
         */
        @get:JvmName("instance") val instance = DocumentService(DocumentRepository.instance, Dispatchers.IO)
        fun getInstance() = instance
    }
}
