/*
 * Backs the document photos screen. Each action launches a coroutine on the injected dispatcher.
 * The coroutine raises the loading flag, pauses 500 ms, then either works through DocumentService
 * or posts a navigation event, and finally clears the flag. Loading images turns each stored image
 * of a document into a grid item with a thumbnail.
 */
package com.torsarel.precheck.steps.document.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.torsarel.docformlibrary.adapters.DocumentImageRecyclerViewAdapter
import com.torsarel.docformlibrary.common.Event
import com.torsarel.docformlibrary.utilities.BitmapService
import com.torsarel.docformlibrary.viewmodels.BaseDocumentPhotosViewModel
import com.torsarel.precheck.documents.services.DocumentService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DocumentPhotosViewModel @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val documentService: DocumentService
) : BaseDocumentPhotosViewModel() {

    public override fun loadImages(documentId: String){
        // The work runs on the injected dispatcher, so results are posted rather than set, and
        // loading stays true for at least the 500 ms pause.
        viewModelScope.launch(dispatcher) {
            loading.postValue(true)
            delay(500)

            // Each image of the fetched document becomes one grid item holding its id, its raw
            // bytes and a thumbnail built from those same bytes, in the document's image order.
            documentImageGridItems.postValue(documentService.fetchDocument(documentId).images.map { image ->
                val thumbnail = BitmapService.thumbnailForDocumentImage(image.imageData!!.bytes!!)
                DocumentImageRecyclerViewAdapter.DocumentImageGridItem(
                    image.id!!,
                    image.imageData!!.bytes!!,
                    thumbnail
                )
            })

            loading.postValue(false)
        }
    }

    public override fun discardDocument(documentId: String) {
        viewModelScope.launch(dispatcher) {
            loading.postValue(true)
            delay(500)

            documentService.deleteDocument(documentId)
            // This event is posted only after deleteDocument returns, so the screen leaves once
            // the document is gone.
            navigateBack.postValue(Event(documentId))

            loading.postValue(false)
        }
    }

    public override fun finishAddingPhotos(documentId: String) {
        viewModelScope.launch(dispatcher) {
            loading.postValue(true)
            delay(500)

            // There is no service call here; this action only posts the event that opens the
            // details of this document id.
            navigateDocumentDetails.postValue(Event(documentId))

            loading.postValue(false)
        }
    }

    fun saveImage(bitmap: Bitmap) {

    }

}
