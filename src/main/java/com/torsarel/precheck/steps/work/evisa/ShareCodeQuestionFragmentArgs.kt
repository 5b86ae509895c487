/*
 * Holds the two arguments of the share code question screen, an Int sender and a non-null String
 * checkId, and converts them to and from a Bundle or a SavedStateHandle. Navigation code calls
 * toBundle, and the receiving side rebuilds the object with fromBundle; toSavedStateHandle and
 * fromSavedStateHandle make the same round trip for state held in a handle. Both sides use the
 * literal keys "sender" and "checkId". Each reader throws IllegalArgumentException when a key is
 * absent or checkId is null, so a bad argument set fails at once and not later in the screen.
 */
package com.torsarel.precheck.steps.work.evisa

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShareCodeQuestionFragmentArgs(
    val sender: Int,
    val checkId: String
) : NavArgs {
    /**
     * Writes each field under its own name as the key, and fromBundle reads back those exact keys,
     * so a key renamed here and not there breaks the round trip.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("sender", this.sender)
        result.putString("checkId", this.checkId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("sender", this.sender)
        result.set("checkId", this.checkId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareCodeQuestionFragmentArgs {
            // Sets the loader the Bundle uses if it has to unparcel its contents during the reads
            // below.
            bundle.setClassLoader(ShareCodeQuestionFragmentArgs::class.java.classLoader)
            val __sender : Int
            // getInt returns 0 for a missing key, so presence is checked first to tell a real 0
            // from an absent argument.
            if (bundle.containsKey("sender")) {
                __sender = bundle.getInt("sender")
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __checkId : String?
            if (bundle.containsKey("checkId")) {
                // A key can exist with a null value, for example after putString("checkId", null),
                // so the null check is kept apart from the presence check.
                __checkId = bundle.getString("checkId")
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            return ShareCodeQuestionFragmentArgs(__sender, __checkId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShareCodeQuestionFragmentArgs {
            val __sender : Int?
            if (savedStateHandle.contains("sender")) {
                // The handle stores boxed values, so sender can come back null here even though
                // the constructor needs a non-null Int.
                __sender = savedStateHandle["sender"]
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
            return ShareCodeQuestionFragmentArgs(__sender, __checkId)
        }
    }
}
