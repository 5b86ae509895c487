/*
 * Declares the observable state a photo-capture screen model exposes and a hook for handling a
 * captured photo.
 */
package com.torsarel.precheck.common.interfaces

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.io.File

interface PhotoCaptureViewModel {
    val loading: MutableLiveData<Boolean>
    val capturedImageError: MutableLiveData<Int>
    var photoFile: File
    val capturedImagePath: MutableLiveData<String>
    val scaledThumbnail: MutableLiveData<Bitmap>

    /**
     * Does nothing unless the implementer is also a ViewModel; otherwise it delegates to
     * handleCapturedPhoto.
     */
    fun photoCaptured() {
        if (this is ViewModel) {
            this.handleCapturedPhoto()
        }
    }
}
