/*
 * Stores DocumentEntity records, keyed by a random UUID in documentId, in a Realm that the caller
 * supplies, and looks them up by id, category or type. create inserts an empty record, and update
 * then fills it from a DocumentRecordUpdateRequest in which every null field means leave
 * unchanged. All writes run in blocking transactions and first re-resolve the passed entities with
 * findLatest, so objects read in an earlier transaction can still be changed or deleted.
 */
package com.torsarel.precheck.documents.repositories

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.torsarel.precheck.common.interfaces.RepositoryInterface
import com.torsarel.precheck.common.storage.model.LocalRecordUpdateRequest
import com.torsarel.precheck.common.utilities.JsonUtility
import com.torsarel.precheck.common.utilities.toRealmByteArray
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.documents.entities.DocumentImage
import com.torsarel.precheck.features.library.extensions.DocumentLibraryConverter
import com.torsarel.rtw.model.documents.LibraryDocument
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import java.util.UUID
import javax.inject.Inject

class DocumentRepository @Inject constructor() : RepositoryInterface<DocumentEntity, DocumentRepository.DocumentRecordUpdateRequest> {


    /**
     * Every property is optional. update copies only the non-null ones, so a request that sets one
     * field changes only that field.
     */
    class DocumentRecordUpdateRequest(
            var libraryDocument: LibraryDocument? = null,
            var documentType: String? = null,
            var categoryId: String? = null,
            var images: RealmList<DocumentImage>? = null,
            var documentNumber: String? = null,
            var nationality: String? = null,
            var expiryDate: RealmInstant? = null,
            var biometricData: ByteArray? = null
    ) : LocalRecordUpdateRequest

    override fun fetch(id: String, realm: Realm): DocumentEntity {
        // Throws NullPointerException from the !! when no record has this documentId.
        return realm.query<DocumentEntity>("documentId=$0", id).first().find()!!
    }


    fun fetchByCategory(category: String, realm: Realm): List<DocumentEntity> {
        // Matches documentCategory, the field that update fills from categoryId. Returns an empty
        // list when nothing matches.
        return realm.query<DocumentEntity>("documentCategory=$0", category).find()
    }


    fun fetchByType(type: String, realm: Realm): List<DocumentEntity> {
        // Exact match on documentType. An unknown type gives an empty list, not an error.
        return realm.query<DocumentEntity>("documentType=$0", type).find()
    }


    override fun create(realm: Realm): DocumentEntity {
        val randomId = UUID.randomUUID().toString()

        val newDocumentRecord = DocumentEntity()

        newDocumentRecord.documentId = randomId

        val newRecordCreated: DocumentEntity = realm.writeBlocking {
            return@writeBlocking this.copyToRealm(newDocumentRecord)
        }

        return newRecordCreated
    }


    override fun delete(entity: DocumentEntity, realm: Realm) {

        realm.writeBlocking {
            val latestRecord = this.findLatest(entity)!!

            this.delete(latestRecord)

        }
    }

    override fun deleteAll(entities: List<DocumentEntity>, realm: Realm) {
        // All deletions share one transaction. If any entity has already been removed, the !!
        // throws partway through the loop and the exception leaves writeBlocking.
        realm.writeBlocking {

            entities.forEach {
                val latestRecord = this.findLatest(it)!!

                this.delete(latestRecord)
            }

        }
    }

    override fun update(
            entity: DocumentEntity,
            updateRequest: DocumentRecordUpdateRequest,
            realm: Realm
    ): DocumentEntity {

        val updatedRecord: DocumentEntity = realm.writeBlocking {
            // The same null rule as delete applies. A record removed after entity was read makes
            // the !! throw before any field is touched.
            val latestRecord = this.findLatest(entity)!!

            // The converter runs before the single fields below. Any of those fields that is also
            // given in the request overwrites whatever the converter wrote.
            updateRequest.libraryDocument?.let {
                DocumentLibraryConverter.updateEntityFields(latestRecord, it)
            }


            updateRequest.documentType?.also {
                latestRecord.documentType = it
            }

            updateRequest.categoryId?.also {
                latestRecord.documentCategory = it
            }

            updateRequest.biometricData?.let {
                val objectMapper: ObjectMapper = JsonUtility.mapper

                // A JsonProcessingException is rethrown as RuntimeException, which propagates out
                // of writeBlocking to the caller of update.
                try {

                    val byteStringValue = objectMapper.writeValueAsString(updateRequest.biometricData)
                    val bytesValue = byteStringValue.toByteArray()
                    latestRecord.biometricData = bytesValue.toRealmByteArray()
                } catch (jsonProcessingException: JsonProcessingException) {
                    jsonProcessingException.printStackTrace()

                    throw RuntimeException(jsonProcessingException)
                }

            }

            updateRequest.images?.also {
                // Assigns the given list as the record's images rather than adding to the existing
                // ones.
                latestRecord.images = it
            }

            updateRequest.documentNumber?.also {
                // Whitespace is stripped, so "AB 12 34" is stored as "AB1234".
                latestRecord.documentNumber = it.filterNot { char -> char.isWhitespace() }
            }

            updateRequest.nationality?.also {
                latestRecord.nationality = it
            }

            updateRequest.expiryDate?.also {
                latestRecord.expiryDate = it
            }

            updateRequest.biometricData?.also {
                val realmByteArrayValue = it.toRealmByteArray()
                latestRecord.biometricData = realmByteArrayValue
            }

            // The object returned reflects every non-null field applied above.
            return@writeBlocking latestRecord
        }

        return updatedRecord
    }

    companion object {
        /**
         * The JVM getter is named instance() so that it does not clash with getInstance(). Both
         * return the same eagerly built object.
         */
        @get:JvmName("instance") val instance: DocumentRepository = DocumentRepository()

        fun getInstance() : DocumentRepository {
            return instance
        }
    }
}
