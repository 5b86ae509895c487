/*
 * Decodes the view model's captured photo into a thumbnail on the IO dispatcher, then publishes
 * its path and bitmap through LiveData while the loading flag is raised.
 */
package com.torsarel.precheck.common.interfaces

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.image.ImageUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> T.handleCapturedPhoto() where T : ViewModel, T: PhotoCaptureViewModel {
    loading.postValue(true)
    viewModelScope.launch(Dispatchers.IO) {
        val photo = photoFile ?: return@launch
        Log.d(TAG, "Photo was captured.")
        val imagePath = photo.absolutePath
        val bitmap = ImageUtility.bitmapFromFile(imagePath, ImageUtility.MAX_THUMBNAIL_IMAGE_DIMENSION)
        delay(200)
        // postValue rather than setValue, because this coroutine runs off the main thread.
        capturedImagePath.postValue(imagePath)
        scaledThumbnail.postValue(bitmap)
        loading.postValue(false)
    }
}
