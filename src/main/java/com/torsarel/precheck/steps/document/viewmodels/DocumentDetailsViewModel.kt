/*
 * Drives the details form for one document inside a check, on top of the form base view model.
 * Each user action starts a coroutine on the injected dispatcher. That coroutine sets loading,
 * waits, calls the document and check services, then publishes fields or a navigation event
 * through LiveData. The injected fields must be set before any of these methods run.
 */
package com.torsarel.precheck.steps.document.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torsarel.docformlibrary.common.Event
import com.torsarel.docformlibrary.viewmodels.DocumentDetailsFormViewModel
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.documents.repositories.DocumentRepository
import com.torsarel.precheck.documents.services.DocumentService
import com.torsarel.precheck.features.library.extensions.toLibrary
import com.torsarel.precheck.features.library.extensions.toLibraryDocuments
import com.torsarel.rtw.RightcheckLibrary
import com.torsarel.rtw.model.fields.PopulatedFieldDescriptor
import com.torsarel.rtw.model.questions.QuestionActionDescriptor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DocumentDetailsViewModel(
    private val checkId: String,
    val documentId: String,
    val documentDescriptorId: String,
    val categoryId: String,
    private val rightcheckLibrary: RightcheckLibrary,
) : DocumentDetailsFormViewModel(checkId, documentId, documentDescriptorId, categoryId, rightcheckLibrary) {

    /**
     * Injected after construction, so reading it before injection throws; instances get it from
     * the factory.
     */
    @Inject
    lateinit var checkService: PrecheckService

    // TODO Investigate project architecture without use of lateinit var
    @Inject
    override lateinit var dispatcher: CoroutineDispatcher

    @Inject
    lateinit var documentService: DocumentService

    /**
     * Carries the saved document's id once that document has been added to the check.
     */
    val navigateForwards: MutableLiveData<Event<String>> = MutableLiveData()

    override fun loadDocumentDetails() {
        viewModelScope.launch(dispatcher) {
            loading.postValue(true)

            // Fixed half-second pause while loading is already true, so the progress state lasts
            // at least this long.
            delay(500)
            val populatedFields = populateFields()

            fields.postValue(populatedFields)
            loading.postValue(false)
        }
    }

    override fun answerQuestion(
        answer: String,
        question: String,
        actionDescriptor: QuestionActionDescriptor,
    ) {
    }

    override fun completeDocument() {
        viewModelScope.launch(dispatcher) {
            loading.postValue(true)

            delay(500)
            val libraryDocument = createLibraryDocumentFromFields()

            // Persists the current field values before validation, so the stored record is updated
            // even when validation then fails.
            val documentEntity = saveDocument()

            if (!validate(libraryDocument)) {
                loading.postValue(false)
                return@launch
            }

            // Documents whose descriptor has an mrtdType go to NFC capture instead; they are not
            // added to the check here and no forward navigation is posted.
            if (documentDescriptor.mrtdType != null) {
                startNFCCapture()
                loading.postValue(false)
                return@launch
            }

            // The !! throws if the saved entity has no id, which ends the coroutine before
            // navigation.
            checkService.addDocumentToCheck(documentEntity.documentId!!, checkId)

            navigateForwards.postValue(Event(documentEntity.documentId!!))
            loading.postValue(false)
        }
    }

    override fun discardDocument(documentId: String) {
        viewModelScope.launch(dispatcher) {
            loading.postValue(true)

            delay(500)
            documentService.deleteDocument(documentId)

            // The id is posted on the base class's navigateBack only after the delete call
            // returns.
            navigateBack.postValue(Event(documentId))
            loading.postValue(false)
        }
    }

    override suspend fun populateFields(): List<PopulatedFieldDescriptor> {
        val documentEntity = documentService.fetchDocument(documentId)
        val checkEntity = checkService.fetchCheck(checkId)
        // Descriptors come from the stored document plus every document already on the check, both
        // converted to library types.
        return getUpdatedFieldDescriptors(toLibrary(documentEntity), toLibraryDocuments(checkEntity.documents))
    }

    override suspend fun saveDocument(): DocumentEntity {
        val libraryDocument = createLibraryDocumentFromFields()
        return documentService.updateDocument(documentId,
            DocumentRepository.DocumentRecordUpdateRequest(libraryDocument))
    }

    override suspend fun updatedFields(): List<PopulatedFieldDescriptor> {
        // Unlike populateFields, this uses the unsaved form values, so the descriptors reflect
        // edits not yet persisted.
        val checkEntity = checkService.fetchCheck(checkId)
        return getUpdatedFieldDescriptors(createLibraryDocumentFromFields(), toLibraryDocuments(checkEntity.documents))
    }
}
