/*
 * Holds the five navigation arguments of one screen and converts them to and from a `Bundle` or a
 * `SavedStateHandle`. `toBundle` and `toSavedStateHandle` write each property under a key equal to
 * its name. The two companion readers look for those same keys, so renaming a key in one method
 * without the others makes every later read fail. The readers check the arguments in declaration
 * order (`checkId`, `requestId`, `guestToken`, `sender`, `documentId`) and throw
 * `IllegalArgumentException` at the first one that is missing or null.
 */
package com.torsarel.precheck.steps.work.biometrics.verify

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All five properties are non-null and none has a default, so every producer of these arguments
 * must supply all of them.
 */
data class VerifyDetailsFragmentArgs(
    val checkId: String,
    val requestId: String,
    val guestToken: String,
    val sender: Int,
    val documentId: String
) : NavArgs {
    /**
     * Builds a fresh `Bundle` on each call. Strings go in with `putString` and `sender` with
     * `putInt`, matching the getters `fromBundle` uses, so `fromBundle(args.toBundle())` yields an
     * object equal to `args` under data-class equality.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        result.putInt("sender", this.sender)
        result.putString("documentId", this.documentId)
        return result
    }

    /**
     * Stores the same five keys as `toBundle`, with `sender` stored boxed as an `Int`, which
     * `fromSavedStateHandle` reads back through its nullable `Int?` check.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("checkId", this.checkId)
        result.set("requestId", this.requestId)
        result.set("guestToken", this.guestToken)
        result.set("sender", this.sender)
        result.set("documentId", this.documentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyDetailsFragmentArgs {
            // Sets the class loader before any key is looked up, because the first `containsKey`
            // call on a parcelled `Bundle` triggers unparcelling with whatever loader is set.
            bundle.classLoader = VerifyDetailsFragmentArgs::class.java.classLoader
            // Each string argument has two failure cases with different messages: the key is
            // absent, or the key is present but maps to null (for example `putString("checkId",
            // null)`). Both cases throw, so the constructor never receives null.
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
            // `sender` has no null branch, because `getInt` returns a primitive and cannot yield
            // null.
            val __sender : Int
            if (bundle.containsKey("sender")) {
                // Only presence is checked here. If the key holds something other than an `Int`,
                // `getInt` returns its default of 0 rather than throwing.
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
            // Reaching this line means all five checks passed. The smart casts from the null
            // checks let the `String?` locals be passed where `String` is required.
            return VerifyDetailsFragmentArgs(__checkId, __requestId, __guestToken, __sender, __documentId)
        }

        /**
         * Mirrors `fromBundle` key for key, but reads from a `SavedStateHandle`. No class loader
         * needs to be set here.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VerifyDetailsFragmentArgs {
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
            // `sender` is declared `Int?` here, unlike in `fromBundle`, because a
            // `SavedStateHandle` can hold null under a key. A present-but-null value gets its own
            // integer-specific message.
            val __sender : Int?
            if (savedStateHandle.contains("sender")) {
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
            // As in `fromBundle`, only an argument set with every key present and non-null gets
            // this far.
            return VerifyDetailsFragmentArgs(__checkId, __requestId, __guestToken, __sender, __documentId)
        }
    }
}
