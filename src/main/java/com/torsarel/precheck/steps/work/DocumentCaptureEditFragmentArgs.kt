/*
 * Holds the four navigation arguments of the edit screen and converts them to and from a Bundle or
 * a SavedStateHandle under the same string keys. checkId, requestId and guestToken must be present
 * and non-null. editDocumentCategory must be present as a key but may hold null, which the
 * fragment treats as no category filter.
 */
package com.torsarel.precheck.steps.work

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DocumentCaptureEditFragmentArgs(
        val checkId: String,
        val requestId: String,
        val guestToken: String,
        val editDocumentCategory: String?,
) : NavArgs {
    /**
     * Each property is written under its own name; a null editDocumentCategory is stored as an
     * explicit null entry, so the key still exists and fromBundle accepts it.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        result.putString("editDocumentCategory", this.editDocumentCategory)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle reads back exactly what this writes,
     * including a null category.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("checkId", this.checkId)
        result.set("requestId", this.requestId)
        result.set("guestToken", this.guestToken)
        result.set("editDocumentCategory", this.editDocumentCategory)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentCaptureEditFragmentArgs {
            // Sets the loader used when the bundle's contents are unparcelled, before any key is
            // read.
            bundle.setClassLoader(DocumentCaptureEditFragmentArgs::class.java.classLoader)
            val __checkId : String?
            if (bundle.containsKey("checkId")) {
                __checkId = bundle.getString("checkId")
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            val __requestId : String?
            if (bundle.containsKey("requestId")) {
                __requestId = bundle.getString("requestId")
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val __guestToken : String?
            if (bundle.containsKey("guestToken")) {
                __guestToken = bundle.getString("guestToken")
                if (__guestToken == null) {
                    throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
            }
            val __editDocumentCategory : String?
            if (bundle.containsKey("editDocumentCategory")) {
                __editDocumentCategory = bundle.getString("editDocumentCategory")
            } else {
                throw IllegalArgumentException("Required argument \"editDocumentCategory\" is missing and does not have an android:defaultValue")
            }
            // Every null path above has thrown, so the first three locals are smart cast to String
            // and fit the non-null constructor parameters.
            return DocumentCaptureEditFragmentArgs(__checkId, __requestId, __guestToken, __editDocumentCategory)
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocumentCaptureEditFragmentArgs {
            val __checkId : String?
            if (savedStateHandle.contains("checkId")) {
                __checkId = savedStateHandle["checkId"]
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            val __requestId : String?
            if (savedStateHandle.contains("requestId")) {
                __requestId = savedStateHandle["requestId"]
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val __guestToken : String?
            if (savedStateHandle.contains("guestToken")) {
                __guestToken = savedStateHandle["guestToken"]
                if (__guestToken == null) {
                    throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
            }
            val __editDocumentCategory : String?
            if (savedStateHandle.contains("editDocumentCategory")) {
                // A stored null passes through as no category, matching what toSavedStateHandle
                // writes for a null property.
                __editDocumentCategory = savedStateHandle["editDocumentCategory"]
            } else {
                throw IllegalArgumentException("Required argument \"editDocumentCategory\" is missing and does not have an android:defaultValue")
            }
            return DocumentCaptureEditFragmentArgs(__checkId, __requestId, __guestToken, __editDocumentCategory)
        }
    }
}
