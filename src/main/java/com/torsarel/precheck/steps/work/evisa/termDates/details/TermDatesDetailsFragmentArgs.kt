/*
 * Converts the three required arguments checkId, sender and documentId between this immutable
 * value class and either a Bundle or a SavedStateHandle, using the same string keys in all four
 * conversions. The to-methods write every field, and the from-methods read them back. The
 * from-methods throw IllegalArgumentException for any missing key or null value, so a round trip
 * through either container gives back an equal instance. Renaming a key in one method but not in
 * its counterpart breaks that round trip.
 */
package com.torsarel.precheck.steps.work.evisa.termDates.details

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TermDatesDetailsFragmentArgs(
    val checkId: String,
    val sender: Int,
    val documentId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A new Bundle is filled on each call, so changing the returned Bundle never affects this
        // instance.
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putInt("sender", this.sender)
        result.putString("documentId", this.documentId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Sender is stored boxed as an Int; fromSavedStateHandle reads it back as Int? and rejects
        // null.
        val result = SavedStateHandle()
        result.set("checkId", this.checkId)
        result.set("sender", this.sender)
        result.set("documentId", this.documentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermDatesDetailsFragmentArgs {
            // Points the Bundle at this class's loader before any value is read, so unparcelling
            // its contents uses that loader.
            bundle.classLoader = TermDatesDetailsFragmentArgs::class.java.classLoader
            val __checkId : String?
            if (bundle.containsKey("checkId")) {
                __checkId = bundle.getString("checkId")
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            val __sender : Int
            if (bundle.containsKey("sender")) {
                // getInt yields a primitive, so unlike the string arguments there is no null case
                // to check here; containsKey is the only guard.
                __sender = bundle.getInt("sender")
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __documentId : String?
            if (bundle.containsKey("documentId")) {
                __documentId = bundle.getString("documentId")
                if (__documentId == null) {
                    throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
            }
            return TermDatesDetailsFragmentArgs(__checkId, __sender, __documentId)
        }

        /**
         * Mirrors fromBundle but reads through the handle's typed get, where sender can come back
         * as null and needs its own check.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TermDatesDetailsFragmentArgs {
            val __checkId : String?
            if (savedStateHandle.contains("checkId")) {
                __checkId = savedStateHandle["checkId"]
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            val __sender : Int?
            if (savedStateHandle.contains("sender")) {
                // For example, a handle holding sender = null passes contains but fails here with
                // the integer-specific message.
                __sender = savedStateHandle["sender"]
                if (__sender == null) {
                    throw IllegalArgumentException("Argument \"sender\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __documentId : String?
            if (savedStateHandle.contains("documentId")) {
                __documentId = savedStateHandle["documentId"]
                if (__documentId == null) {
                    throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
            }
            return TermDatesDetailsFragmentArgs(__checkId, __sender, __documentId)
        }
    }
}
