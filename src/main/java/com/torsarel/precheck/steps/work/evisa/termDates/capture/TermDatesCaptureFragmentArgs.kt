/*
 * Holds the two arguments of the term dates capture screen, a non-null String checkId and an Int
 * sender, and moves them to and from a Bundle or a SavedStateHandle. toBundle and fromBundle form
 * one round trip and toSavedStateHandle and fromSavedStateHandle form the other, both keyed by the
 * literal strings "checkId" and "sender". The readers check checkId first and then sender, so when
 * both are missing the reported error names checkId. Any missing key, and a null in either value,
 * ends in IllegalArgumentException and no object is built.
 */
package com.torsarel.precheck.steps.work.evisa.termDates.capture

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TermDatesCaptureFragmentArgs(
    val checkId: String,
    val sender: Int
) : NavArgs {
    /**
     * Key names must stay equal to the ones fromBundle and fromSavedStateHandle look up.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putInt("sender", this.sender)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("checkId", this.checkId)
        result.set("sender", this.sender)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermDatesCaptureFragmentArgs {
            // Sets the class loader on the Bundle before the first read, in case its contents
            // still have to be unparcelled.
            bundle.setClassLoader(TermDatesCaptureFragmentArgs::class.java.classLoader)
            val __checkId : String?
            if (bundle.containsKey("checkId")) {
                // getString returns null both for an absent key and for a stored null. The
                // containsKey check above separates the two cases, so this null means an explicit
                // null was passed.
                __checkId = bundle.getString("checkId")
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            val __sender : Int
            // Without this check a missing sender would read as 0 and pass silently as a valid
            // value.
            if (bundle.containsKey("sender")) {
                __sender = bundle.getInt("sender")
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            return TermDatesCaptureFragmentArgs(__checkId, __sender)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TermDatesCaptureFragmentArgs {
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
                // The value is fetched boxed as Int?, so a stored null has to be rejected before
                // it reaches the non-null constructor parameter.
                __sender = savedStateHandle["sender"]
                if (__sender == null) {
                    throw IllegalArgumentException("Argument \"sender\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            return TermDatesCaptureFragmentArgs(__checkId, __sender)
        }
    }
}
