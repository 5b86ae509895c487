/*
 * Drives a portrait capture step by holding the captured bitmap and liveness result in prioritised
 * observables that are exposed as LiveData. Values passed to saveNewBitmap and
 * saveNewLivenessDetails are posted at high priority and written straight to the check, while
 * values read back by populateForm are posted at low priority. advance validates that a photo
 * exists, saves the photo and liveness result together, then emits a navigation event.
 * AuthException from the service becomes an AuthInterruption event whose action is replayed
 * through retryAction. Each save first records the prior value so that resetValues can write it
 * back.
 */
package com.torsarel.precheck.steps.portrait

import android.graphics.Bitmap
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.common.extensions.getTAG
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.image.ImageUtility
import com.torsarel.precheck.liveness.library.mutliplatform.PrioritisedObservable
import com.torsarel.precheck.liveness.library.shared.utilities.toMutableLiveData
import com.torsarel.precheck.steps.PrecheckStepViewModel
import com.torsarel.precheck.steps.StepRetryableAction

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PortraitCaptureViewModel @Inject constructor(
    private val precheckService: PrecheckService,
    var dispatcher: CoroutineDispatcher,
) : PrecheckStepViewModel(), LocalAuthViewModel {
    /**
     * Only validate sets this, so isValid reports the last validation and is false until validate
     * has run.
     */
    private var valid: Boolean = false
    override val loading = MutableLiveData(false)
    override val authException: MutableLiveData<Event<AuthInterruption>> = MutableLiveData()
    override val navigateForwards: MutableLiveData<Event<Boolean>> = MutableLiveData()
    override val navigateBackwards = MutableLiveData<Event<Boolean>>()

    // Photo bitmap storage
    val prioritisedPhotoBitmap = PrioritisedObservable<Bitmap?>()
    /**
     * The button title, validation and saveDetails all read the bitmap from this mirror of
     * prioritisedPhotoBitmap.
     */
    var photoBitmap: MutableLiveData<Bitmap?> = prioritisedPhotoBitmap.toMutableLiveData()
    val photoError = MutableLiveData<Int?>(null)

    // Previous values, restored by resetValues
    var previousPhotoBitmap = MutableLiveData<Bitmap?>(null)
    var previousLivenessPassed = MutableLiveData<Boolean?>(null)

    var prioritisedLivenessPassed = PrioritisedObservable<Boolean?>(null)
    /**
     * Mirrors prioritisedLivenessPassed; saveDetails sends this value with the photo.
     */
    var livenessPassed: MutableLiveData<Boolean?> =
        prioritisedLivenessPassed.toMutableLiveData()

    /**
     * A non-null bitmap gives restart_liveness and a null one gives start_liveness, so clearing
     * the photo switches the title back.
     */
    val captureButtonTitle: LiveData<Int> = photoBitmap.map {
        if (it != null) {
            R.string.restart_liveness
        } else {
            R.string.start_liveness
        }
    }


    /**
     * valid is set at once, while the error text is posted and reaches observers later.
     */
    override fun validate() {
        valid = true
        if (photoBitmap.value == null) {
            photoError.postValue(R.string.image_required)
            valid = false
        } else {
            photoError.postValue(null)

        }
    }

    override fun isValid(): Boolean {
        return valid
    }

    /**
     * A bitmap alone counts as touched, whatever the liveness value is.
     */
    override fun isTouched(): Boolean {
        return (photoBitmap.value != null)
    }

    fun resetValues() {
        viewModelScope.launch(dispatcher) {
            Log.d(this.getTAG(), "Resetting liveness image")
            try {
                // Only the previous values that are non-null go into the request; if both are
                // null, the request carries neither field.
                val updateRequest = PrecheckService.LocalPrecheckUpdateRequest()


                previousLivenessPassed.value?.let {
                    updateRequest.livenessPassed = it
                }

                previousPhotoBitmap.value?.let {
                    updateRequest.portraitImageData = ImageUtility.bitmapToBytes(it)
                }

                updateRequest.let {
                    precheckService.updateCheck(checkId, updateRequest)
                }
            } catch (e: AuthException) {
                // A failed reset is retried as ADVANCE.
                authException.postValue(Event(AuthInterruption(e, StepRetryableAction.ADVANCE)))
            }
        }
    }
    override fun advance() {
        viewModelScope.launch(dispatcher) {
            validate()
            if (!isValid()) {
                return@launch
            }
            // Validation failures return before loading is shown, so no spinner appears for a
            // missing photo.
            loading.postValue(true)
            delay(200)
            try {
                saveDetails()
                // Loading is cleared before the navigation event, both on success and on
                // AuthException.
                loading.postValue(false)
                navigateForwards.postValue(Event(true))
            } catch (e: AuthException) {
                loading.postValue(false)
                authException.postValue(Event(AuthInterruption(e, StepRetryableAction.ADVANCE)))
            }
        }

    }

    override fun populateForm() {
        viewModelScope.launch(dispatcher) {
            loading.postValue(true)
            delay(200)
            try {
                loadDetails()
            } catch (e: AuthException) {
                authException.postValue(Event(AuthInterruption(e, StepRetryableAction.POPULATE_FORM)))
            }
            // This runs after a caught AuthException too; any other exception skips it and leaves
            // loading true.
            loading.postValue(false)
        }
    }


    fun saveNewBitmap(bitmap: Bitmap?) {
        // The current value is stored as previous before the new one is posted, so one resetValues
        // call restores it.
        previousPhotoBitmap.postValue(photoBitmap.value)
        prioritisedPhotoBitmap.postHighPriorityValue(bitmap)
        // A null bitmap clears the shown photo but nothing is written to the check.
        if (bitmap != null) {
            viewModelScope.launch(dispatcher) {
                try {
                    precheckService.updateCheck(
                        checkId,
                        PrecheckService.LocalPrecheckUpdateRequest(
                            portraitImageData = ImageUtility.bitmapToBytes(bitmap)
                        )
                    )
                } catch (e: AuthException) {
                    authException.postValue(Event(AuthInterruption(e, StepRetryableAction.ADVANCE)))
                }
            }
        }
    }
    fun saveNewLivenessDetails(
        passed: Boolean?
    ){
        // Same pattern as saveNewBitmap: the old result is kept for resetValues, and a null result
        // is posted but not saved.
        previousLivenessPassed.postValue(livenessPassed.value)
        prioritisedLivenessPassed.postHighPriorityValue(passed)
        if (passed != null) {
            viewModelScope.launch(dispatcher) {
                try {
                    precheckService.updateCheck(
                        checkId,
                        PrecheckService.LocalPrecheckUpdateRequest(
                            livenessPassed = passed
                        )
                    )
                } catch (e: AuthException) {
                    authException.postValue(Event(AuthInterruption(e, StepRetryableAction.ADVANCE)))
                }
            }
        }
    }

    /**
     * With no bitmap nothing is written, not even the liveness result, though validate normally
     * stops advance earlier.
     */
    private suspend fun saveDetails() {
        photoBitmap.value?.let { bitmap ->
            precheckService.updateCheck(
                checkId,
                PrecheckService.LocalPrecheckUpdateRequest(
                    livenessPassed = livenessPassed.value,
                    portraitImageData = ImageUtility.bitmapToBytes(bitmap)
                )
            )
        }
    }

    private suspend fun loadDetails() {
        val precheck = precheckService.fetchCheck(checkId)
        precheck.portraitImageData?.bytes?.let {
            Log.d(this.getTAG(), "Loading existing bitmap")
            // The stored image is decoded downscaled to the thumbnail dimension, not at full size.
            val photoBitmap = ImageUtility.bitmapFromData(it, ImageUtility.MAX_THUMBNAIL_IMAGE_DIMENSION)
            // Stored data is posted at low priority, while captures from the save methods are
            // posted at high priority.
            prioritisedPhotoBitmap.postLowPriorityValue(photoBitmap)
        }
        precheck.livenessPassed?.let {
            prioritisedLivenessPassed.postLowPriorityValue(it)
        }
    }

    /**
     * Only POPULATE_FORM and ADVANCE are replayed; other step actions and other RetryableAction
     * types are ignored.
     */
    override fun retryAction(retryableAction: RetryableAction) {
        when (retryableAction) {
            is StepRetryableAction -> {
                when (retryableAction) {
                    StepRetryableAction.POPULATE_FORM -> populateForm()
                    StepRetryableAction.ADVANCE -> advance()
                    else -> {}
                }
            }
        }
    }
}
