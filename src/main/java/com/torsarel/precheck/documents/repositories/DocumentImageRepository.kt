/*
 * Creates, reads, updates and deletes DocumentImage records in a Realm that the caller passes to
 * each method. Every write runs inside a blocking Realm transaction. Before changing or deleting,
 * update and delete re-resolve the passed entity with findLatest, so an object read earlier can
 * still be changed inside the new transaction. A new image starts with only an id and a creation
 * time, and its bytes are added later through update.
 */
package com.torsarel.precheck.documents.repositories

import android.util.Log
import com.torsarel.precheck.common.extensions.getTAG
import com.torsarel.precheck.common.interfaces.RepositoryInterface
import com.torsarel.precheck.common.storage.model.LocalRecordUpdateRequest
import com.torsarel.precheck.common.utilities.toRealmByteArray
import com.torsarel.precheck.common.utilities.toRealmInstant
import com.torsarel.precheck.documents.entities.DocumentImage
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import java.time.LocalDate
import java.util.UUID
import javax.inject.Inject

class DocumentImageRepository @Inject constructor() : RepositoryInterface<DocumentImage, DocumentImageRepository.LocalRecordUpdateImageRequest> {


    /**
     * Carries the new image bytes. A null imageData leaves both the stored image and updatedAt
     * untouched.
     */
    class LocalRecordUpdateImageRequest(val imageData: ByteArray? = null) : LocalRecordUpdateRequest

    override fun create(realm: Realm): DocumentImage {

        val newDocumentImage = DocumentImage()

        val randomId = UUID.randomUUID().toString()
        Log.d(getTAG(this), "Creating a document image with id: $randomId")

        // Only today's date is passed in, so records created on the same day get createdAt values
        // built from the same date.
        val nowDate = LocalDate.now()

        newDocumentImage.createdAt = nowDate.toRealmInstant()
        newDocumentImage.id = randomId

        val createdDocumentImage: DocumentImage = realm.writeBlocking {
            val addedDocumentImage: DocumentImage = this.copyToRealm(newDocumentImage)

            Log.d(getTAG(this), "Document image created successfully.")

            addedDocumentImage
        }

        return createdDocumentImage
    }

    override fun fetch(id: String, realm: Realm): DocumentImage {


        Log.d(getTAG(this), "Fetching document  image entity with id: $id")

        // first().find() yields null when no record has this id, so the !! throws
        // NullPointerException instead of returning null.
        val documentImageEntity = realm.query<DocumentImage>("id=$0", id).first().find()!!

        Log.d(getTAG(this), "Fetched document image entity.")

        return documentImageEntity
    }


    override fun update(entity: DocumentImage, updateRequest: LocalRecordUpdateImageRequest, realm: Realm): DocumentImage {
        Log.d(getTAG(this), "Updating document image with id: ${entity.id}")

        val updatedImageEntity = realm.writeBlocking {
            // findLatest returns null if the record was deleted after entity was read, and the !!
            // then throws inside the transaction.
            val latestDocumentImageEntity = this.findLatest(entity)!!


            updateRequest.imageData?.let {
                latestDocumentImageEntity.imageData = it.toRealmByteArray()
                // updatedAt moves only when bytes were actually supplied, so an empty request
                // returns the record unchanged.
                latestDocumentImageEntity.updatedAt = LocalDate.now().toRealmInstant()
            }

            Log.d(getTAG(this), "Document image updated.")
            return@writeBlocking latestDocumentImageEntity
        }

        return updatedImageEntity
    }

    override fun delete(entity: DocumentImage, realm: Realm) {

        realm.writeBlocking {
            val imageEntity = this.findLatest(entity)!!

            this.delete(imageEntity)

        }

    }

    companion object {
        /**
         * The JVM getter is named instance() so that it does not clash with getInstance(). Both
         * return the same eagerly built object.
         */
        @get:JvmName("instance") val instance: DocumentImageRepository = DocumentImageRepository()

        fun getInstance() : DocumentImageRepository {
            return instance
        }
    }
}
