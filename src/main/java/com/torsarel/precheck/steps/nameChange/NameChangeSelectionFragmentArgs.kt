/*
 * Holds the four required arguments of the name change selection screen and converts them to and
 * from a Bundle or a SavedStateHandle, using each property name as the string key. The to-methods
 * write every value, and the from-methods read them back, throwing IllegalArgumentException when a
 * key is absent or its value is null. Because the same keys are used on both sides, writing an
 * instance and reading it back gives an equal instance. Renaming a key in one method without the
 * others breaks that round trip.
 */
package com.torsarel.precheck.steps.nameChange

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, two instances are equal only when all four values match. checkId, guestToken
 * and requestId are non-null Strings, and sender is a plain Int.
 */
data class NameChangeSelectionFragmentArgs(
    val checkId: String,
    val sender: Int,
    val guestToken: String,
    val requestId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A new Bundle is built on each call, so changing the result does not touch this instance.
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putInt("sender", this.sender)
        result.putString("guestToken", this.guestToken)
        result.putString("requestId", this.requestId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Same keys as toBundle, so either container can be handed to the matching from-method.
        val result = SavedStateHandle()
        result.set("checkId", this.checkId)
        result.set("sender", this.sender)
        result.set("guestToken", this.guestToken)
        result.set("requestId", this.requestId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NameChangeSelectionFragmentArgs {
            // The class loader is set before any value is read, so the Bundle unparcels its
            // contents with this class's loader.
            bundle.setClassLoader(NameChangeSelectionFragmentArgs::class.java.classLoader)
            val __checkId : String?
            if (bundle.containsKey("checkId")) {
                __checkId = bundle.getString("checkId")
                // containsKey has already passed here, so a null from getString means the key
                // holds null or a value that is not a String. Both cases are rejected.
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            val __sender : Int
            if (bundle.containsKey("sender")) {
                // getInt returns 0 when the stored value is not an Int, so a key holding another
                // type yields sender 0 instead of an exception.
                __sender = bundle.getInt("sender")
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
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
            val __requestId : String?
            if (bundle.containsKey("requestId")) {
                __requestId = bundle.getString("requestId")
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            // The checks above leave every local non-null here, so the constructor's non-null
            // parameters are satisfied.
            return NameChangeSelectionFragmentArgs(__checkId, __sender, __guestToken, __requestId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NameChangeSelectionFragmentArgs {
            val __checkId : String?
            if (savedStateHandle.contains("checkId")) {
                __checkId = savedStateHandle["checkId"]
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            // This is Int? rather than Int, because a SavedStateHandle can hold null under a key.
            // That is why sender gets a null check here but not in fromBundle.
            val __sender : Int?
            if (savedStateHandle.contains("sender")) {
                __sender = savedStateHandle["sender"]
                if (__sender == null) {
                    throw IllegalArgumentException("Argument \"sender\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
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
            val __requestId : String?
            if (savedStateHandle.contains("requestId")) {
                __requestId = savedStateHandle["requestId"]
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            // The null checks let __sender and the String locals smart-cast to the non-null
            // constructor types.
            return NameChangeSelectionFragmentArgs(__checkId, __sender, __guestToken, __requestId)
        }
    }
}
