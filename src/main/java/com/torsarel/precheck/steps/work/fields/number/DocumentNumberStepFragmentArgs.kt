/*
 * Holds the five required navigation arguments of the document number step screen and serializes
 * them to and from a Bundle or a SavedStateHandle under keys named after the properties. Its
 * fields match DocumentNumberEditFragmentArgs one for one, and DocumentNumberEditFragment.putArgs
 * builds an instance of this type from its own arguments. Both readers validate fields in
 * declaration order and stop at the first missing or null one with IllegalArgumentException.
 */
package com.torsarel.precheck.steps.work.fields.number

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The property order matters for the positional constructor calls here and in
 * DocumentNumberEditFragment.putArgs, which pass the values without names.
 */
data class DocumentNumberStepFragmentArgs(
  val sender: Int,
  val documentId: String,
  val checkId: String,
  val requestId: String,
  val guestToken: String
) : NavArgs {
  /**
   * Every property is always written, so a Bundle from this method satisfies every presence check
   * in fromBundle.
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
   * The SavedStateHandle counterpart of toBundle. Its values go in under the same keys that
   * fromSavedStateHandle looks up.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sender", this.sender)
    result.set("documentId", this.documentId)
    result.set("checkId", this.checkId)
    result.set("requestId", this.requestId)
    result.set("guestToken", this.guestToken)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DocumentNumberStepFragmentArgs {
      // Assigned before the first get so that unparcelling uses this class's loader.
      bundle.classLoader = DocumentNumberStepFragmentArgs::class.java.classLoader
      val __sender : Int
      // An explicit presence test is required because getInt would silently return 0 for a missing
      // key. Example: a bundle holding sender=0 plus four strings succeeds, while one without
      // sender throws before documentId is examined.
      if (bundle.containsKey("sender")) {
        __sender = bundle.getInt("sender")
      } else {
        throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
      }
      val __documentId : String?
      if (bundle.containsKey("documentId")) {
        // A present key can still yield null, either from a stored null or from a non-string value
        // under that key, and either case is rejected.
        __documentId = bundle.getString("documentId")
        if (__documentId == null) {
          throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
      }
      // The remaining string fields repeat this two-step pattern, and each failure message names
      // its field.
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
      // Reached only after every field has been validated, so no nullable value reaches the
      // non-null constructor parameters.
      return DocumentNumberStepFragmentArgs(__sender, __documentId, __checkId, __requestId, __guestToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DocumentNumberStepFragmentArgs {
      // Nullable because the handle returns nullable values. Unlike the Bundle path, there is no
      // implicit zero for sender.
      val __sender : Int?
      if (savedStateHandle.contains("sender")) {
        // Presence is confirmed just above, so a null here can only be a value explicitly stored
        // as null, and the next check rejects it.
        __sender = savedStateHandle["sender"]
        if (__sender == null) {
          throw IllegalArgumentException("Argument \"sender\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
      }
      // The string fields follow the same check as sender, with messages that name the field.
      val __documentId : String?
      if (savedStateHandle.contains("documentId")) {
        __documentId = savedStateHandle["documentId"]
        if (__documentId == null) {
          throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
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
        __guestToken = savedStateHandle["guestToken"]
        if (__guestToken == null) {
          throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
      }
      // This result equals the instance that produced the handle through toSavedStateHandle.
      return DocumentNumberStepFragmentArgs(__sender, __documentId, __checkId, __requestId,
          __guestToken)
    }
  }
}
