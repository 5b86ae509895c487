/*
 * Holds the five navigation arguments for the nationality selection screen and converts them to
 * and from a Bundle and a SavedStateHandle. The two writers store each property under a key equal
 * to its name, and the two companion readers look up those same keys, so a renamed key must be
 * renamed on both sides. Each reader checks sender first, then documentId, checkId, requestId and
 * guestToken. It throws IllegalArgumentException at the first key that is absent or holds null,
 * and builds an instance only when all five pass.
 */
package com.torsarel.precheck.steps.work.fields.nationality

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class NationalitySelectionFragmentArgs(
    val sender: Int,
    val documentId: String,
    val checkId: String,
    val requestId: String,
    val guestToken: String
) : NavArgs {
    /**
     * Builds a new Bundle on every call, and fromBundle reads it back to an equal instance because
     * both use the same keys.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("sender", this.sender)
        result.putString("documentId", this.documentId)
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
    }

    /**
     * The Int is stored boxed, which is the form fromSavedStateHandle reads back with get<Int>.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["sender"] = this.sender
        result["documentId"] = this.documentId
        result["checkId"] = this.checkId
        result["requestId"] = this.requestId
        result["guestToken"] = this.guestToken
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NationalitySelectionFragmentArgs {
            // Sets the loader the Bundle uses to unparcel its values, before any key is read.
            bundle.classLoader = NationalitySelectionFragmentArgs::class.java.classLoader
            val sender: Int
            // The key check is needed because getInt returns 0 for a missing key. Without it, a
            // bundle lacking "sender" would quietly yield sender = 0 instead of failing.
            if (bundle.containsKey("sender")) {
                sender = bundle.getInt("sender")
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }

            val documentId: String?
            if (bundle.containsKey("documentId")) {
                documentId = bundle.getString("documentId")
                // After this check documentId is smart-cast to String, which the constructor call
                // below relies on.
                if (documentId == null) {
                    throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
            }
            val checkId: String?
            if (bundle.containsKey("checkId")) {
                checkId = bundle.getString("checkId")
                if (checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            val requestId: String?
            if (bundle.containsKey("requestId")) {
                requestId = bundle.getString("requestId")
                if (requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val guestToken: String?
            if (bundle.containsKey("guestToken")) {
                // guestToken is checked last, so the single successful return sits inside this
                // branch and is reached only after all earlier checks have passed.
                guestToken = bundle.getString("guestToken")
                if (guestToken == null) {
                    throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value.")
                } else {
                    return NationalitySelectionFragmentArgs(sender, documentId, checkId, requestId, guestToken)
                }
            } else {
                throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NationalitySelectionFragmentArgs {
            val documentId: String?
            val checkId: String?
            val requestId: String?
            val sender: Int
            // Unlike Bundle.getInt, get<Int> returns a nullable boxed value. A stored null is
            // therefore caught here rather than turning into 0.
            if (savedStateHandle.contains("sender")) {
                val senderValue = savedStateHandle.get<Int>("sender")
                if (senderValue == null) {
                    throw IllegalArgumentException("Argument \"sender\" of type integer does not support null values")
                }

                sender = senderValue
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }

            if (savedStateHandle.contains("documentId")) {
                // Assigned directly and then null-checked, unlike the other strings that go
                // through a temporary. Either way the result is smart-cast to String.
                documentId = savedStateHandle.get<String>("documentId")
                if (documentId == null) {
                    throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
            }

            if (savedStateHandle.contains("checkId")) {
                val checkIdValue = savedStateHandle.get<String>("checkId")
                if (checkIdValue == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value")
                }

                checkId = checkIdValue
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }

            if (savedStateHandle.contains("requestId")) {
                val requestIdValue = savedStateHandle.get<String>("requestId")
                if (requestIdValue == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value")
                }

                requestId = requestIdValue
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }

            // As in fromBundle, the last check holds the only return. A handle missing any earlier
            // key never gets this far.
            if (savedStateHandle.contains("guestToken")) {
                val guestToken = savedStateHandle.get<String>("guestToken")
                if (guestToken == null) {
                    throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value")
                } else {
                    return NationalitySelectionFragmentArgs(sender, documentId, checkId, requestId, guestToken)
                }
            } else {
                throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
