/*
 * Creates, reads, updates and deletes locally stored precheck records in Realm, moving each call
 * onto the injected dispatcher. Each method opens a realm, looks records up through the
 * repositories, changes them inside writeBlocking on live copies obtained with findLatest, and
 * returns copyFromRealm results, which stay usable after the realm is gone. Document links and
 * requested category configs live in lists on the check record. Removing a requested category also
 * deletes stored documents of that category through DocumentService.
 */
package com.torsarel.precheck.checks.services

import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.checks.repositories.PrecheckRepository
import com.torsarel.precheck.common.storage.model.LocalRecordUpdateRequest
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.documents.entities.DocumentCategoryEnum
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.documents.repositories.DocumentRepository
import com.torsarel.precheck.documents.services.DocumentService
import com.torsarel.precheck.features.config.entities.RequestedComponentConfig
import com.torsarel.precheck.features.config.entities.RequestedDocumentCategoryConfig
import com.torsarel.precheck.requests.RequestDTO
import io.realm.kotlin.ext.copyFromRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrecheckService @Inject constructor(
    internal val precheckRepo: PrecheckRepository,
    internal val documentRepo: DocumentRepository,
    private val dispatcher: CoroutineDispatcher
) {

    companion object {
        /**
         * Shared instance wired to the repositories' singletons and Dispatchers.IO; getInstance
         * returns this same object.
         */
        @get:JvmName("instance") val instance = PrecheckService(PrecheckRepository.getInstance(), DocumentRepository.getInstance(), Dispatchers.IO)
        fun getInstance() = instance
    }

    /**
     * Every field is nullable with a null default; the whole object is passed as is to
     * precheckRepo.update, which decides how each field is applied.
     */
    class LocalPrecheckUpdateRequest(
        var forename: String? = null,
        var surname: String? = null,
        var contactNumber: String? = null,
        var email: String? = null,
        var dob: RealmInstant? = null,
        var livenessPassed: Boolean? = null,
        var portraitImageData: ByteArray? = null,
        var documents: List<DocumentEntity>? = null,
        var biometricsSkipped: Boolean? = null,
        var requestedDocumentCategories: List<RequestedDocumentCategoryConfig>? = null,
        var requestedComponentCategories: List<RequestedComponentConfig>? = null
    ) : LocalRecordUpdateRequest

    /**
     * A null request still creates a record, leaving name, contact and email null and both
     * category lists empty.
     */
    suspend fun createCheckFromRequest(request: RequestDTO?) : PrecheckEntity = withContext(dispatcher) {
        val realm = RealmService.fetchRealm()
        val createdCheck = precheckRepo.create(realm).let {

            realm.writeBlocking {

                // The created object is re-resolved inside this write so it can be modified here;
                // the !! throws if the record no longer exists.
                val check = this.findLatest(it)!!
                // Everything before the last space is the forename, the last word is the surname
                check.forename = request?.candidateName?.split(" ")?.dropLast(1)?.reduceOrNull { acc, s -> "$acc $s" }
                check.surname = request?.candidateName?.split(" ")?.lastOrNull()

                check.contactNumber = request?.candidateContactNumber
                check.email = request?.candidateEmail

                // A fresh list is assigned before addAll, so the record holds only the request's
                // configs; a null configuration list adds nothing.
                check.requestedDocumentCategories = realmListOf<RequestedDocumentCategoryConfig>()
                check.requestedDocumentCategories.addAll(request?.categoryConfigurations?.map { it.toRequestedDocCategoryEntity() } ?: emptyList())

                check.requestedComponentCategories = realmListOf<RequestedComponentConfig>()
                check.requestedComponentCategories.addAll(request?.componentConfigurations?.map { it.toRequestComponentConfigEntity() } ?: emptyList())

                // The copy is taken inside the write, so the returned entity stays usable after
                // the realm is closed below.
                check.copyFromRealm()
            }
        }
        realm.close()
        createdCheck
    }

    suspend fun fetchCheck(
        checkId: String
    ): PrecheckEntity = withContext(dispatcher) {
        RealmService.withRealm { realm ->
            val record = precheckRepo.fetch(checkId, realm)
            // Copying before the block ends gives callers an object that is not tied to the realm.
            record.copyFromRealm()
        }
    }

    suspend fun fetchExistingCheck(): PrecheckEntity? = withContext(dispatcher) {
        val realm = RealmService.fetchRealm()
        // TRUEPREDICATE matches every record, so this picks the first stored check
        val record = realm.query(PrecheckEntity::class, "TRUEPREDICATE").first().find()
        // When no check is stored, find returns null, so the method returns null.
        val createdCheck = record?.copyFromRealm()
        realm.close()
        createdCheck
    }

    suspend fun updateCheck(
        checkId: String,
        updateRequest: LocalPrecheckUpdateRequest,
    ): PrecheckEntity = withContext(dispatcher) {
        RealmService.withRealm { realm ->
            val record = precheckRepo.fetch(checkId, realm)
            val updatedCheck = precheckRepo.update(record, updateRequest, realm)
            updatedCheck.copyFromRealm()
        }
    }

    suspend fun updateCheckImageAsNull(checkId: String): PrecheckEntity = withContext(dispatcher) {
        RealmService.withRealm { realm ->
            val record = precheckRepo.fetch(checkId, realm)
            val updatedCheck = precheckRepo.updateImageAsNull(record, realm)
            updatedCheck.copyFromRealm()
        }
    }

    /**
     * With removeExisting true, any linked document of the same category is unlinked first, so the
     * new document becomes the only one of its category on the check.
     */
    suspend fun addDocumentToCheck(
        documentId: String,
        checkId: String,
        removeExisting: Boolean = true
    ) = withContext(dispatcher) {
        RealmService.withRealm { realm ->
            realm.writeBlocking {
                // Both records are fetched outside the transaction and re-resolved here; the !!
                // throws if the check or the document is missing.
                val checkRecord = this.findLatest(precheckRepo.fetch(checkId, realm))!!
                val documentRecord = this.findLatest(documentRepo.fetch(documentId, realm))!!

                if (removeExisting) {
                    checkRecord.documents.removeAll {
                        it.documentCategory == documentRecord.documentCategory
                    }
                }

                checkRecord.documents.add(documentRecord)
            }
        }
        // Returning Unit makes the function's result type Unit.
        Unit
    }

    suspend fun deleteDocumentFromCheck(
        documentId: String,
        checkId: String
    ) = withContext(dispatcher) {
        RealmService.withRealm { realm ->
            realm.writeBlocking {
                // The safe calls make a missing check a silent no-op, unlike addDocumentToCheck,
                // which throws.
                this.findLatest(precheckRepo.fetch(checkId, realm))?.documents?.removeAll { it.documentId == documentId }
            }
        }
        Unit
    }

    suspend fun deleteAllPrecheckData() = withContext(dispatcher) {
         val realm = RealmService.fetchRealm()
         // deleteAll removes every object in this realm, including documents and configs, not only
         // precheck records.
         realm.writeBlocking { deleteAll() }
         realm.close()
    }

    suspend fun addCategoryToCheck(
        checkId: String,
        category: DocumentCategoryEnum,
        mandatory: Boolean
    ) = withContext(dispatcher) {
        RealmService.withRealm { realm ->
            realm.writeBlocking {
                val checkRecord = this.findLatest(precheckRepo.fetch(checkId, realm))!!
                // Works as an upsert keyed on documentCategoryId. Example: a category already
                // requested as optional and passed here with mandatory true just has its flag set,
                // and no second entry is added.
                val categoryConfig = checkRecord.requestedDocumentCategories.firstOrNull { it.documentCategoryId == category.documentCategory  }

                if (categoryConfig != null) {
                    categoryConfig.mandatory = mandatory
                } else {
                    checkRecord.requestedDocumentCategories.add(RequestedDocumentCategoryConfig(category.documentCategory, mandatory))
                }
            }
        }
    }

    suspend fun removeRequestedCategoryFromCheck(
        checkId: String,
        category: DocumentCategoryEnum
    ) = withContext(dispatcher) {
        RealmService.withRealm { realm ->
            realm.writeBlocking {
                val checkRecord = this.findLatest(precheckRepo.fetch(checkId, realm))!!
                // The config is removed and committed first; the stored documents of that category
                // are then deleted after the write, still inside the withRealm block.
                checkRecord.requestedDocumentCategories.removeIf { it.documentCategoryId == category.documentCategory  }
            }
            DocumentService.getInstance().deleteAllByCategory(category.documentCategory)
        }
    }

}
