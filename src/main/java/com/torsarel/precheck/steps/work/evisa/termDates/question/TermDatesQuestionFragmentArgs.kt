/*
 * Holds the two required arguments sender and checkId and converts them to and from a Bundle or
 * SavedStateHandle under the keys "sender" and "checkId". TermDatesQuestionFragment obtains it
 * through navArgs and forwards both values when the user answers yes. Each from-method throws
 * IllegalArgumentException when a key is missing or maps to null, so a round trip through either
 * container gives back an equal instance.
 */
package com.torsarel.precheck.steps.work.evisa.termDates.question

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TermDatesQuestionFragmentArgs(
    val sender: Int,
    val checkId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Key order here has no effect, since readers look values up by key.
        val result = Bundle()
        result.putInt("sender", this.sender)
        result.putString("checkId", this.checkId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("sender", this.sender)
        result.set("checkId", this.checkId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermDatesQuestionFragmentArgs {
            // Sets this class's loader on the Bundle before reading, so any unparcelling uses it.
            bundle.classLoader = TermDatesQuestionFragmentArgs::class.java.classLoader
            val __sender : Int
            if (bundle.containsKey("sender")) {
                // getInt returns a primitive, so presence is the only check; by contrast,
                // fromSavedStateHandle must also reject null.
                __sender = bundle.getInt("sender")
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __checkId : String?
            if (bundle.containsKey("checkId")) {
                __checkId = bundle.getString("checkId")
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            return TermDatesQuestionFragmentArgs(__sender, __checkId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TermDatesQuestionFragmentArgs {
            // Declared as Int? because the handle's get can yield null even when contains is true.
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
            // Argument order matches the constructor: sender, then checkId, unlike the details
            // args, which put checkId first.
            return TermDatesQuestionFragmentArgs(__sender, __checkId)
        }
    }
}
