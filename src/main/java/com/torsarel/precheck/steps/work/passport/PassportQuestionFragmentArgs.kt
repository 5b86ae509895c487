/*
 * Converts the passport question screen's arguments to and from a Bundle, used as fragment
 * arguments, and a SavedStateHandle, used by a view model. Both writers put sender, checkId,
 * requestId and guestToken under keys equal to their property names, and both readers expect
 * exactly those keys, so a round trip through either store returns an equal object. Reading stops
 * with an exception at the first key, in that order, that is absent or holds null. For example, a
 * bundle holding only sender and requestId fails on checkId.
 */
package com.torsarel.precheck.steps.work.passport

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the passport question screen. All four are required and none may be
 * null, so each factory below throws IllegalArgumentException instead of using a default.
 */
data class PassportQuestionFragmentArgs(
    val sender: Int,
    val checkId: String,
    val requestId: String,
    val guestToken: String,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Each call makes a fresh Bundle; the four puts under the property names are exactly what
        // fromBundle looks up.
        val result = Bundle()
        result.putInt("sender", this.sender)
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // sender is stored as a boxed Integer, so a reader of the SavedStateHandle gets it back as
        // Int? and must test it for null.
        result.set("sender", this.sender)
        result.set("checkId", this.checkId)
        result.set("requestId", this.requestId)
        result.set("guestToken", this.guestToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PassportQuestionFragmentArgs {
            // This is assigned before the first lookup so that any unparcelling the bundle still
            // needs uses this class's loader.
            bundle.classLoader = PassportQuestionFragmentArgs::class.java.classLoader
            val __sender : Int
            // Presence is tested first because getInt would quietly return 0 for a missing sender.
            if (bundle.containsKey("sender")) {
                __sender = bundle.getInt("sender")
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __checkId : String?
            if (bundle.containsKey("checkId")) {
                // A null from getString means the key holds null or a non-String value; both cases
                // end in the exception below rather than in a null property.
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
            // Every local is non-null by this point, since each null or missing case above has
            // already thrown.
            return PassportQuestionFragmentArgs(__sender, __checkId, __requestId, __guestToken)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PassportQuestionFragmentArgs {
            // This is Int? because the handle may hold null under the key, a case that
            // Bundle.getInt has no way to express.
            val __sender : Int?
            if (savedStateHandle.contains("sender")) {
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
                // Absent and null are told apart here: contains checks the key, and the null test
                // checks its value.
                __guestToken = savedStateHandle["guestToken"]
                if (__guestToken == null) {
                    throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
            }
            return PassportQuestionFragmentArgs(__sender, __checkId, __requestId, __guestToken)
        }
    }
}
