package com.torsarel.docformlibrary.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torsarel.docformlibrary.adapters.DocumentImageRecyclerViewAdapter
import com.torsarel.docformlibrary.common.Event

/**
 * State of the photos screen of a document; the app stores the images.
 */
abstract class BaseDocumentPhotosViewModel : ViewModel() {
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    val documentImageGridItems: MutableLiveData<List<DocumentImageRecyclerViewAdapter.DocumentImageGridItem>> =
        MutableLiveData()

    /**
     * Carries the id of the discarded document.
     */
    val navigateBack: MutableLiveData<Event<String>> = MutableLiveData()

    /**
     * Carries the id of the document whose details come next.
     */
    val navigateDocumentDetails: MutableLiveData<Event<String>> = MutableLiveData()

    abstract fun loadImages(documentId: String)

    abstract fun discardDocument(documentId: String)

    abstract fun finishAddingPhotos(documentId: String)
}
