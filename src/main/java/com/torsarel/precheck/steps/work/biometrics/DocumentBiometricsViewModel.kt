/*
 * View model for a document biometrics step: it loads the check and document details for display,
 * checks chip data read from a passport, and stores that data against the document before moving
 * on. populateForm fills the form through loadDetails, which also sets documentType. dataCaptured
 * relies on documentType to decide whether to check the passport data, then keeps the data and
 * calls saveDocument. Both flows run as coroutines on the injected dispatcher and publish their
 * state through LiveData. An AuthException in either flow is posted as an interruption with a
 * retry token, which retryAction maps back to the flow that failed.
 */
package com.torsarel.precheck.steps.work.biometrics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.common.utilities.JsonUtility
import com.torsarel.precheck.common.utilities.toLocalDate
import com.torsarel.precheck.documents.repositories.DocumentRepository
import com.torsarel.precheck.documents.services.DocumentService
import com.torsarel.precheck.steps.PrecheckDocumentStepComponentViewModel
import com.torsarel.precheck.steps.StepRetryableAction
import com.torsarel.r2w.nfc.model.EMRTDData
import com.torsarel.r2w.nfc.model.NFCReadException
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dependencies are injected in init, so they are usable by the time any method runs.
 */
class DocumentBiometricsViewModel(override val checkId: String) : PrecheckDocumentStepComponentViewModel(), LocalAuthViewModel {

    override val loading = MutableLiveData(false)

    override val authException = MutableLiveData<Event<AuthInterruption>>()
    val navigateForwards = MutableLiveData<Event<Boolean>>()

    val navigateBackwards = MutableLiveData<Event<Boolean>>()
    val descriptionText = MutableLiveData(R.string.biometrics_capture_instructions)

    val documentNumber = MutableLiveData<String>()
    val dateOfBirth = MutableLiveData<LocalDate>()
    val expirationDate = MutableLiveData<LocalDate>()
    val dateOfBirthString = MutableLiveData<String>()
    val expirationDateString = MutableLiveData<String>()

    val documentNationality = MutableLiveData<String>()

    var readAttempted = false

    @Inject
    lateinit var documentService: DocumentService

    @Inject
    lateinit var precheckService: PrecheckService

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    /**
     * Stays null until loadDetails has run, and while it is null dataCaptured skips the passport
     * checks.
     */
    var documentType: String? = null

    // Data capture required variables
    private var capturedData: EMRTDData? = null

    init {
        PrecheckApplication.getInstance().appComponent.inject(this)
    }

    /**
     * If validation throws NFCReadException, the data is neither kept nor saved, and the exception
     * reaches the caller.
     */
    fun dataCaptured(smartCardData: EMRTDData) {
        if(documentType == "PASSPORT") {
            validatePassportByMRZ(smartCardData)
        }
        capturedData = smartCardData
        saveDocument()
    }

    private fun validatePassportByMRZ(smartCardData: EMRTDData) {
        // Checks run only when the data has a dg1File; without one, the data passes straight to
        // saving.
        smartCardData.dg1File?.let { dgFile ->
            val mrz = dgFile.decodeToString()
            // The type is read from the two characters at offsets 5 and 6 of the decoded text.
            val docType = extractDocTypeFromMRZ(mrz)
            if(docType == "PT") {
                // this is a temp_passport
                throw NFCReadException("The document scanned is a temporary travel document which cannot be used for a right to work check.", null)
            }
            val nationality = extractNationalityFromMRZ(mrz)
            // A null result from a text shorter than 62 characters also fails this test and is
            // rejected.
            if(nationality != "GBR" && nationality != "IRL") {
                // this is a document issued by another nationality
                throw NFCReadException("Document with this nationality is not permitted. Only allowed document nationalities are GBR and IRL.", null)
            }
        }
    }

    private fun extractNationalityFromMRZ(mrz: String): String? {
        // Offsets 59 to 61 need at least 62 characters; with exactly 62, the substring is 59..62,
        // the last three characters.
        if(mrz.length < 62) return null
        val startIndex = 59
        return mrz.substring(startIndex, startIndex + 3)
    }

    /**
     * There is no length check here, so text shorter than 7 characters throws from substring.
     */
    private fun extractDocTypeFromMRZ(mrz: String): String {
        val startIndex = 5
        return mrz.substring(startIndex, startIndex + 2)
    }

    fun populateForm() {
        // Values are set with postValue because this block may run off the main thread.
        viewModelScope.launch(dispatcher) {
            loading.postValue(true)
            try {
                delay(200)
                val instructionText = getDocTypeText(documentService)
                instructionSubstituteText.postValue(instructionText)
                loadDetails()
                loading.postValue(false)
            } catch (ex: AuthException) {
                // The POPULATE_FORM token tells retryAction to run populateForm again.
                val interruption = AuthInterruption(ex, StepRetryableAction.POPULATE_FORM)
                authException.postValue(Event(interruption))
            }
        }
    }

    /**
     * Only StepRetryableAction tokens are handled; other tokens, and any other step values, do
     * nothing.
     */
    override fun retryAction(retryableAction: RetryableAction) {
        if(retryableAction is StepRetryableAction) {
            when(retryableAction) {
                StepRetryableAction.POPULATE_FORM -> {
                    populateForm()
                }

                StepRetryableAction.ADVANCE -> {
                    saveDocument()
                }
                else -> {}
            }
        }
    }

    fun saveDocument() {
        viewModelScope.launch(dispatcher) {
            loading.postValue(true)
            try {
                delay(200)
                saveDetails()
                loading.postValue(false)
                // Forward navigation is posted only after saveDetails has finished without
                // throwing.
                navigateForwards.postValue(Event(true))
            } catch (ex: AuthException) {
                loading.postValue(false)
                val interruption = AuthInterruption(ex, StepRetryableAction.ADVANCE)
                authException.postValue(Event(interruption))
            }
        }
    }

    private suspend fun saveDetails() {
        // The biometric update happens only when chip data was captured, but the document is added
        // to the check either way; both calls need currentDocumentId to be set.
        capturedData?.let {
            documentService.updateDocument(
                currentDocumentId!!, DocumentRepository.DocumentRecordUpdateRequest(
                    biometricData = JsonUtility.mapper.writeValueAsBytes(it)
                )
            )
        }
        precheckService.addDocumentToCheck(currentDocumentId!!, checkId)
    }

    private suspend fun loadDetails() {
        // load the check and document details
        val checkDetails = precheckService.fetchCheck(checkId)
        val documentDetails = documentService.fetchDocument(currentDocumentId!!)

        // documentType is a plain field and not LiveData, since it is read only by dataCaptured.
        documentType = documentDetails.documentType
        documentNumber.postValue(documentDetails.documentNumber)
        // The date of birth comes from the check, not the document; a missing date, expiry or
        // nationality leaves its LiveData unchanged.
        checkDetails.dob?.let {
            dateOfBirth.postValue(it.toLocalDate())
        }
        documentDetails.expiryDate?.let {
            expirationDate.postValue(it.toLocalDate())
        }

        documentDetails.nationality?.let {
            documentNationality.postValue(it)
        }

    }
}
