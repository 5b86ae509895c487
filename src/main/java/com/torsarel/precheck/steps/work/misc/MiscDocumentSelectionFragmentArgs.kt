/*
 * Holds the arguments passed to the misc document selection screen and converts them to and from a
 * Bundle or a SavedStateHandle, using the property names as keys. sender and checkId are required.
 * lockedDocumentType and documentId are optional and default to null. The fromBundle and
 * fromSavedStateHandle factories check the required keys and throw IllegalArgumentException when
 * one is missing or null. A value written by toBundle or toSavedStateHandle reads back equal
 * through the matching factory.
 */
package com.torsarel.precheck.steps.work.misc

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MiscDocumentSelectionFragmentArgs(
    val sender: Int,
    val checkId: String,
    val lockedDocumentType: String? = null,
    val documentId: String? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("sender", this.sender)
        result.putString("checkId", this.checkId)
        // putString with a null value still stores the key, so fromBundle finds it with
        // containsKey and reads it back as null.
        result.putString("lockedDocumentType", this.lockedDocumentType)
        result.putString("documentId", this.documentId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The handle stores the Int boxed, which is why fromSavedStateHandle has to guard against
        // a null under this key.
        result.set("sender", this.sender)
        result.set("checkId", this.checkId)
        result.set("lockedDocumentType", this.lockedDocumentType)
        result.set("documentId", this.documentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MiscDocumentSelectionFragmentArgs {
            // Sets the class loader before any value is read, so any parcelled contents in the
            // bundle are resolved with this app's classes.
            bundle.setClassLoader(MiscDocumentSelectionFragmentArgs::class.java.classLoader)
            val __sender : Int
            // sender has no default, so a missing key is rejected here rather than left to getInt,
            // which would silently return 0.
            if (bundle.containsKey("sender")) {
                __sender = bundle.getInt("sender")
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __checkId : String?
            if (bundle.containsKey("checkId")) {
                __checkId = bundle.getString("checkId")
                // A key that is present but holds null is rejected too, because checkId is
                // non-null in the constructor.
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            // For an optional argument, a missing key and a key holding null both end up as null.
            val __lockedDocumentType : String?
            if (bundle.containsKey("lockedDocumentType")) {
                __lockedDocumentType = bundle.getString("lockedDocumentType")
            } else {
                __lockedDocumentType = null
            }
            val __documentId : String?
            if (bundle.containsKey("documentId")) {
                __documentId = bundle.getString("documentId")
            } else {
                __documentId = null
            }
            return MiscDocumentSelectionFragmentArgs(__sender, __checkId, __lockedDocumentType,
                __documentId)
        }

        @JvmStatic
        fun
                fromSavedStateHandle(savedStateHandle: SavedStateHandle): MiscDocumentSelectionFragmentArgs {
            val __sender : Int?
            if (savedStateHandle.contains("sender")) {
                // A value stored under the wrong type would fail here with a cast error rather
                // than with IllegalArgumentException.
                __sender = savedStateHandle["sender"]
                // A present key can still map to null in a SavedStateHandle, and a primitive Int
                // cannot hold that.
                if (__sender == null) {
                    throw IllegalArgumentException("Argument \"sender\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __checkId : String?
            if (savedStateHandle.contains("checkId")) {
                __checkId = savedStateHandle["checkId"]
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            val __lockedDocumentType : String?
            if (savedStateHandle.contains("lockedDocumentType")) {
                // toSavedStateHandle always sets this key, possibly to null, so contains is true
                // after a round trip and the stored null passes straight through.
                __lockedDocumentType = savedStateHandle["lockedDocumentType"]
            } else {
                __lockedDocumentType = null
            }
            val __documentId : String?
            if (savedStateHandle.contains("documentId")) {
                __documentId = savedStateHandle["documentId"]
            } else {
                __documentId = null
            }
            return MiscDocumentSelectionFragmentArgs(__sender, __checkId, __lockedDocumentType,
                __documentId)
        }
    }
}
