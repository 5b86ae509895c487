/*
 * Creates, reads, edits and deletes precheck records in a Realm database, each keyed by a random
 * UUID string in checkId. Each write runs in a blocking write transaction. Delete and both update
 * paths first resolve the passed entity with findLatest, so an object read earlier can still be
 * changed. Fetch and both updates throw a PersistenceException with a localized message when the
 * record is gone. Update applies a partial request in which null fields leave stored values
 * untouched.
 */
package com.torsarel.precheck.checks.repositories

import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.checks.services.PrecheckService.LocalPrecheckUpdateRequest
import com.torsarel.precheck.common.interfaces.RepositoryInterface
import com.torsarel.precheck.common.storage.exceptions.PersistenceException
import com.torsarel.precheck.common.utilities.toRealmByteArray
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.realmListOf
import java.util.UUID
import javax.inject.Inject

class PrecheckRepository @Inject constructor() :
    RepositoryInterface<PrecheckEntity, LocalPrecheckUpdateRequest> {

    companion object {
        @get:JvmName("instance") val instance = PrecheckRepository()
        fun getInstance() = instance
    }

    override fun create(realm: Realm): PrecheckEntity {
        val checkEntity =
            PrecheckEntity().apply {
                // A fresh UUID per call gives each created record its own key, which fetch later
                // queries on.
                checkId = UUID.randomUUID().toString()
            }

        return realm.writeBlocking {
            // The managed copy returned by copyToRealm is what the method returns, not the
            // unmanaged checkEntity.
            copyToRealm(checkEntity)
        }
    }

    override fun fetch(
        id: String,
        realm: Realm,
    ): PrecheckEntity {
        val precheck =
            realm.query<PrecheckEntity>(PrecheckEntity::class, "checkId=$0", id).first().find()

        if (precheck == null) {
            val errorMessage = PrecheckApplication.instance.getString(R.string.deleted_check)
            throw PersistenceException(errorMessage)
        }

        return precheck
    }

    override fun delete(
        entity: PrecheckEntity,
        realm: Realm,
    ) {
        return realm.writeBlocking {
            // findLatest maps the passed object onto its live version inside this transaction,
            // which is the object delete needs.
            val mutableObject = findLatest(entity)

            delete(mutableObject!!)
        }
    }

    fun updateImageAsNull(
        entity: PrecheckEntity,
        realm: Realm,
    ): PrecheckEntity {
        return realm.writeBlocking {
            val mutableObject = findLatest(entity)

            if (mutableObject == null) {
                val errorMessage = PrecheckApplication.instance.getString(R.string.deleted_check)
                throw PersistenceException(errorMessage)
            }
            // Both are cleared together, so no liveness result stays stored alongside a removed
            // portrait.
            mutableObject!!.portraitImageData = null
            mutableObject!!.livenessPassed = null

            return@writeBlocking mutableObject
        }
    }

    override fun update(
        entity: PrecheckEntity,
        updateRequest: LocalPrecheckUpdateRequest,
        realm: Realm,
    ): PrecheckEntity {
        val result: PrecheckEntity =
            realm.writeBlocking {
                val mutableObject = findLatest(entity)

                if (mutableObject == null) {
                    val errorMessage = PrecheckApplication.instance.getString(R.string.deleted_check)
                    throw PersistenceException(errorMessage)
                }

                // Every field uses the same rule: null means keep the stored value. For example, a
                // request with only surname set changes only surname.
                updateRequest.forename?.let {
                    mutableObject.forename = it
                }

                updateRequest.surname?.let {
                    mutableObject.surname = it
                }

                // A blank value clears the stored field
                updateRequest.contactNumber?.let {
                    if (it.isBlank()) {
                        mutableObject.contactNumber = null
                    } else {
                        mutableObject.contactNumber = it
                    }
                }

                // As with contactNumber, a blank value such as " " stores null, while a null email
                // leaves the stored value as it was.
                updateRequest.email?.let {
                    if (it.isBlank()) {
                        mutableObject.email = null
                    } else {
                        mutableObject.email = it
                    }
                }

                updateRequest.dob?.let {
                    mutableObject.dob = it
                }

                updateRequest.livenessPassed?.let {
                    mutableObject.livenessPassed = it
                }

                updateRequest.portraitImageData?.let {
                    mutableObject.portraitImageData = it.toRealmByteArray()
                }

                updateRequest.documents?.let {
                    // The list is replaced, not merged: stored [A, B] with requested [C] ends as
                    // [C], and an empty requested list clears it.
                    mutableObject.documents = realmListOf()
                    mutableObject.documents.addAll(it)
                }

                updateRequest.biometricsSkipped?.let {
                    mutableObject.biometricsSkipped = it
                }

                // Same replace rule as documents: a non-null list, even an empty one, fully
                // overwrites the stored categories.
                if (updateRequest.requestedDocumentCategories != null) {
                    mutableObject.requestedDocumentCategories = realmListOf()
                    mutableObject.requestedDocumentCategories.addAll(updateRequest.requestedDocumentCategories!!)
                }

                if (updateRequest.requestedComponentCategories != null) {
                    mutableObject.requestedComponentCategories = realmListOf()
                    mutableObject.requestedComponentCategories.addAll(updateRequest.requestedComponentCategories!!)
                }

                return@writeBlocking mutableObject
            }

        return result
    }
}
