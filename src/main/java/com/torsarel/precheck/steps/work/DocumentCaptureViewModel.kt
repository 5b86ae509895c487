/*
 * Runs a document-capture step. populateForm fetches the check on the injected dispatcher and
 * posts four results to LiveData: the documents already attached, the requested categories sorted
 * by Rightcheck list priority, whether every mandatory category has a document, and a biometrics
 * flag. validate checks the values currently held in LiveData and posts an error event for each
 * rule that fails. advance runs validate and posts forward navigation only when the result is
 * valid. An AuthException while loading is posted as an AuthInterruption, and retryAction can
 * later re-run populateForm or advance.
 */
package com.torsarel.precheck.steps.work

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.documents.entities.DocumentCategoryEnum
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.features.config.entities.RequestedDocumentCategoryConfig
import com.torsarel.precheck.steps.PrecheckStepViewModel
import com.torsarel.precheck.steps.StepRetryableAction
import com.torsarel.rtw.model.categories.CategoryConfiguration
import com.torsarel.rtw.model.config.RightcheckLibraryConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DocumentCaptureViewModel @Inject constructor(private val checkService: PrecheckService, var dispatcher: CoroutineDispatcher) : PrecheckStepViewModel(), LocalAuthViewModel {

    override val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    override val authException: MutableLiveData<Event<AuthInterruption>?> = MutableLiveData()
    override val navigateForwards: MutableLiveData<Event<Boolean>> = MutableLiveData()
    override val navigateBackwards: MutableLiveData<Event<Boolean>> = MutableLiveData()

    val requiredDocumentsAdded: MutableLiveData<Boolean> = MutableLiveData()

    val requestedCategories: MutableLiveData<List<RequestedDocumentCategoryConfig>?> = MutableLiveData()
    val addedDocuments: MutableLiveData<List<DocumentEntity>?> = MutableLiveData()

    val shareCode: MutableLiveData<String?> = MutableLiveData()

    val documentCaptureError: MutableLiveData<Event<Int?>> = MutableLiveData()
    /**
     * Written only by validate, so isValid reports the most recent validation result and stays
     * false until validate has run once.
     */
    private var valid = false

    val biometricsSkipped: MutableLiveData<Boolean?> = MutableLiveData(false)

    override fun validate() {
        // Starts true and is cleared by any failing rule, so it stays true when there are no
        // requested categories and no added documents.
        valid = true

        val allRequestedDocuments = requestedCategories.value ?: emptyList()
        val allAddedDocuments = addedDocuments.value ?: emptyList()
        val shareCode: String? = shareCode.value

        // Only the first proof-of-name-change document is checked. If its images are null or
        // empty, one error is posted and the method returns before the category checks run.
        allAddedDocuments.firstOrNull { it.documentCategory == "PROOF_OF_NAME_CHANGE" }?.let { proofOfNameChange ->
            if (proofOfNameChange.images.isNullOrEmpty()) {
                documentCaptureError.postValue(Event(R.string.document_missing_error))
                valid = false
                return
            }
        }

        // A mandatory IDVT category counts as met when a share code is present. Every other
        // mandatory category with no matching added document posts its own error event.
        allRequestedDocuments.forEach { requestedCategory ->

            if (requestedCategory.mandatory == true && !(requestedCategory.documentCategoryId == DocumentCategoryEnum.IDVT.documentCategory && shareCode != null)) {
                if (allAddedDocuments.none { it.documentCategory == requestedCategory.documentCategoryId }) {

                    valid = false
                    // A missing IDVT document gets the right-to-work message, and every other
                    // category gets the generic one.
                    val messageID = if (requestedCategory.documentCategoryId == DocumentCategoryEnum.IDVT.documentCategory) {
                        R.string.right_to_work_not_attached_error
                    } else {
                        R.string.document_missing_error
                    }
                    documentCaptureError.postValue(Event(messageID))
                }
            }
        }
    }

    override fun isTouched(): Boolean {
        // Becomes true once loadDetails has posted the documents, even when that list is empty.
        return addedDocuments.value != null
    }

    override fun isValid(): Boolean {
        return valid
    }

    override fun advance() {

        viewModelScope.launch(dispatcher) {
            // Validation runs inside the coroutine, so its error events are posted from the
            // dispatcher thread.
            validate()

            if (!isValid()) {
                return@launch
            }

            loading.postValue(true)
            delay(200)
            loading.postValue(false)
            navigateForwards.postValue(Event(true))
        }
    }

    override fun populateForm() {
        viewModelScope.launch(dispatcher) {
            loading.postValue(true)
            delay(200)
            // On AuthException the coroutine returns before loading is reset, so loading stays
            // true. POPULATE_FORM tells retryAction to run this method again.
            try {
                loadDetails()
            } catch (e: AuthException) {
                val interruption = AuthInterruption(e, StepRetryableAction.POPULATE_FORM)
                authException.postValue(Event(interruption))
                return@launch
            }

            loading.postValue(false)
        }
    }

    /**
     * Suspends until the check has been fetched and the form data posted.
     */
    private suspend fun loadDetails() {
        val check = checkService.fetchCheck(checkId)

        // True only when the check already holds a proof-of-name-change document. It decides
        // whether that category is offered.
        val showProofOfIdentityFeatureFlag = check.documents?.any { it.documentCategory == "PROOF_OF_NAME_CHANGE" } ?: false

        // Requested Document Categories
        // ...retrieve Priority list from Rightcheck SDK Configuration to for sorting
        val rightcheckConfig = RightcheckLibraryConfig.defaultConfig()
        val categoryConfigurations: List<CategoryConfiguration> = rightcheckConfig.configurations

        // ... sort the list
        val priorityList = check.requestedDocumentCategories.sortedWith { categoryNameA, categoryNameB ->
            // ... adjust document category types so they can be compared to RTW configurations identifiers e.g. changes IDVT to RIGHT_TO_WORK
            val documentIdA = if (categoryNameA.documentCategoryId != DocumentCategoryEnum.IDVT.documentCategory) {
                categoryNameA.documentCategoryId
            } else {
                DocumentCategoryEnum.RIGHT_TO_WORK.documentCategory
            }

            val documentIdB = if (categoryNameB.documentCategoryId != DocumentCategoryEnum.IDVT.documentCategory) {
                categoryNameB.documentCategoryId
            } else {
                DocumentCategoryEnum.RIGHT_TO_WORK.documentCategory
            }

            val config1: CategoryConfiguration = categoryConfigurations.first { config ->

                config.categoryIdentifier == documentIdA
            }

            val config2: CategoryConfiguration = categoryConfigurations.first { config ->

                config.categoryIdentifier == documentIdB
            }
            when {
                config1.listPriority > config2.listPriority -> 1
                // Equal priorities return 0, and sortedWith is stable, so those categories keep
                // their order from the check.
                config1.listPriority < config2.listPriority -> -1
                else -> 0
            }
        }

        // Copies check.documents into a new list, so the posted value is a separate list.
        val alreadyAddedDocs: MutableList<DocumentEntity> = java.util.ArrayList()
        alreadyAddedDocs.addAll(check.documents)
        addedDocuments.postValue(alreadyAddedDocs)
        var documentsVerified = true
        // Unlike validate, this check gives IDVT no share-code exemption.
        for (category in check.requestedDocumentCategories) {
            if (category.mandatory == true && alreadyAddedDocs.find{it.documentCategory == category.documentCategoryId} == null) {
                documentsVerified = false
            }
        }

        // When the check has no proof-of-name-change document, that category is left out of the
        // posted list.
        val listToPass = if (showProofOfIdentityFeatureFlag == false) {
            priorityList.filter { requestedCategory -> requestedCategory.documentCategoryId != "PROOF_OF_NAME_CHANGE" }
        } else {
            priorityList
        }
        requestedCategories.postValue(listToPass)
        requiredDocumentsAdded.postValue(documentsVerified)
        updateBiometricSkipped(check)
    }

    private fun updateBiometricSkipped(check: PrecheckEntity) {
        // Posts null first, so a check without a passport-type IDVT document ends with null
        // instead of keeping the previous flag.
        biometricsSkipped.postValue(null)

        getIDVTDoc(check)?.documentType?.let {
            // valueOf throws IllegalArgumentException for a documentType that is not an enum name.
            val documentType = RightToWorkDocumentType.valueOf(it)
            when (documentType) {
                RightToWorkDocumentType.PASSPORT, RightToWorkDocumentType.IRISH_PASSPORT_CARD -> {
                    // True when a passport or Irish passport card has no biometric data, and false
                    // when it has some.
                    val shouldSkipBiometrics = getIDVTDoc(check)?.biometricData == null
                    biometricsSkipped.postValue(shouldSkipBiometrics)
                }
                else -> {
                }
            }
        }
    }

    private fun getIDVTDoc(check: PrecheckEntity): DocumentEntity? {
        return check.documents.firstOrNull { it.documentCategory == DocumentCategoryEnum.IDVT.documentCategory }
    }

    override fun retryAction(retryableAction: RetryableAction) {
        // Any other RetryableAction type, such as DocumentRetryableAction, is ignored.
        if (retryableAction !is StepRetryableAction) {
            return
        }
        when (retryableAction) {

            StepRetryableAction.POPULATE_FORM -> populateForm()
            StepRetryableAction.ADVANCE -> advance()
            else -> {
            }
        }
    }
}
