package com.torsarel.docformlibrary.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsarel.docformlibrary.common.Event
import com.torsarel.docformlibrary.model.NFCCaptureParams
import com.torsarel.rtw.RightcheckLibrary
import com.torsarel.rtw.exceptions.InvalidDocumentPropertyException
import com.torsarel.rtw.model.documents.DocumentDescriptor
import com.torsarel.rtw.model.documents.LibraryDocument
import com.torsarel.rtw.model.fields.PopulatedFieldDescriptor
import com.torsarel.rtw.model.questions.QuestionActionDescriptor
import com.torsarel.rtw.services.FieldService
import com.torsarel.rtw.validation.DocumentValidationService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.datetime.toJavaLocalDate

/**
 * Form state of one document: its descriptor's fields with the values entered, validated by the
 * library. The app loads and stores the document.
 */
abstract class DocumentDetailsFormViewModel(
    private val checkId: String,
    private val documentId: String,
    private val documentDescriptorId: String,
    private val categoryId: String,
    private val rightcheckLibrary: RightcheckLibrary,
) : ViewModel() {

    abstract var dispatcher: CoroutineDispatcher

    val documentDescriptor: DocumentDescriptor by lazy {
        rightcheckLibrary.documentDescriptorWithIdInCategory(documentDescriptorId, categoryId)
    }

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    val fields: MutableLiveData<List<PopulatedFieldDescriptor>> = MutableLiveData()

    /**
     * The error that stops the document (shown as a dialog).
     */
    val error: MutableLiveData<Event<Exception>> = MutableLiveData()

    /**
     * The field value that failed validation, null once the form is valid.
     */
    val formError: MutableLiveData<InvalidDocumentPropertyException?> = MutableLiveData()

    /**
     * Carries the id of the discarded document.
     */
    val navigateBack: MutableLiveData<Event<String>> = MutableLiveData()

    val navigateToBiometricCapture: MutableLiveData<Event<NFCCaptureParams>> = MutableLiveData()

    abstract fun loadDocumentDetails()

    abstract fun answerQuestion(answer: String, question: String, actionDescriptor: QuestionActionDescriptor)

    abstract fun completeDocument()

    abstract fun discardDocument(documentId: String)

    abstract suspend fun populateFields(): List<PopulatedFieldDescriptor>

    /**
     * Stores the values of the form; returns the stored document.
     */
    abstract suspend fun saveDocument(): Any

    abstract suspend fun updatedFields(): List<PopulatedFieldDescriptor>

    /**
     * A picked value may change which fields apply, so the fields are worked out again.
     */
    fun fieldUpdated() {
        viewModelScope.launch(dispatcher) {
            fields.postValue(updatedFields())
        }
    }

    fun getUpdatedFieldDescriptors(
        document: LibraryDocument,
        otherDocuments: List<LibraryDocument>
    ): List<PopulatedFieldDescriptor> =
        FieldService(rightcheckLibrary).fieldsForDocument(document, otherDocuments)

    fun createLibraryDocumentFromFields(): LibraryDocument =
        FieldService.documentFromFields(documentDescriptorId, categoryId, fields.value ?: emptyList())
            .also { it.documentId = documentId }

    /**
     * Posts the first rule the document breaks: a field's to formError, any other to error.
     */
    fun validate(document: LibraryDocument): Boolean {
        try {
            DocumentValidationService(rightcheckLibrary).validateDocument(document, ignoreHiddenFields = true)
        } catch (e: InvalidDocumentPropertyException) {
            formError.postValue(e)
            return false
        } catch (e: Exception) {
            error.postValue(Event(e))
            return false
        }
        formError.postValue(null)
        return true
    }

    /**
     * Hands the values that open the document's chip (number, expiry date, date of birth) to the
     * biometric capture.
     */
    fun startNFCCapture() {
        val document = createLibraryDocumentFromFields()
        navigateToBiometricCapture.postValue(
            Event(
                NFCCaptureParams(
                    document.documentNumber!!,
                    document.expiryDate!!.toJavaLocalDate(),
                    document.dateOfBirth!!.toJavaLocalDate()
                )
            )
        )
    }
}
