/*
 * Holds the five arguments of the name-change capture step and moves them in and out of the two
 * containers Android passes state in: a Bundle for fragment arguments and a SavedStateHandle for
 * ViewModel state. The two writers store each property under a key spelled exactly like the
 * property. The two companion readers look up those same keys and rebuild the object, so any key
 * renamed on one side must be renamed on the other. Every argument is required. A read fails with
 * IllegalArgumentException at the first key, in declaration order, that is absent or holds null.
 */
package com.torsarel.precheck.steps.nameChange

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All five values are non-null; sender is the only Int, and data-class equality compares all five,
 * so two instances differing only in guestToken are not equal.
 */
data class NameChangeCaptureStepFragmentArgs(
  val checkId: String,
  val sender: Int,
  val documentType: String,
  val requestId: String,
  val guestToken: String
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call; sender goes in with putInt, which is why fromBundle reads
   * it back with getInt.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("checkId", this.checkId)
    result.putInt("sender", this.sender)
    result.putString("documentType", this.documentType)
    result.putString("requestId", this.requestId)
    result.putString("guestToken", this.guestToken)
    return result
  }

  /**
   * Stores the same five keys as toBundle, with sender boxed as an Integer, so
   * fromSavedStateHandle can read it back as Int?.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("checkId", this.checkId)
    result.set("sender", this.sender)
    result.set("documentType", this.documentType)
    result.set("requestId", this.requestId)
    result.set("guestToken", this.guestToken)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NameChangeCaptureStepFragmentArgs {
      // Sets the class loader the Bundle uses for unparcelling before any key is read.
      bundle.classLoader = NameChangeCaptureStepFragmentArgs::class.java.classLoader
      val __checkId : String?
      if (bundle.containsKey("checkId")) {
        // containsKey separates a missing key from a key stored with a null value; both throw, but
        // with different messages.
        __checkId = bundle.getString("checkId")
        if (__checkId == null) {
          throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
      }
      val __sender : Int
      if (bundle.containsKey("sender")) {
        // No null check is possible here: Bundle.getInt returns 0 when the key holds a value of
        // another type, so a "sender" stored as a String yields sender 0 rather than an exception.
        __sender = bundle.getInt("sender")
      } else {
        throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
      }
      val __documentType : String?
      if (bundle.containsKey("documentType")) {
        __documentType = bundle.getString("documentType")
        if (__documentType == null) {
          throw IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue")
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
      // Positional order must follow the constructor: checkId, sender, documentType, requestId,
      // guestToken.
      return NameChangeCaptureStepFragmentArgs(__checkId, __sender, __documentType, __requestId, __guestToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NameChangeCaptureStepFragmentArgs {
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
        // Unlike the Bundle path, sender is read as a nullable Int here, so a key stored with null
        // is caught and rejected instead of becoming 0.
        __sender = savedStateHandle["sender"]
        if (__sender == null) {
          throw IllegalArgumentException("Argument \"sender\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
      }
      val __documentType : String?
      if (savedStateHandle.contains("documentType")) {
        __documentType = savedStateHandle["documentType"]
        if (__documentType == null) {
          throw IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue")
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
      // Same positional order as fromBundle, so a round trip through toSavedStateHandle and back
      // yields an equal object.
      return NameChangeCaptureStepFragmentArgs(__checkId, __sender, __documentType, __requestId,
          __guestToken)
    }
  }
}
