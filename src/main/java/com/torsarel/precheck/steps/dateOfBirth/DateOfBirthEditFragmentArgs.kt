/*
 * Carries the check id, request id and guest token into the date of birth edit screen. toBundle
 * and toSavedStateHandle write the three strings under the keys "checkId", "requestId" and
 * "guestToken", and fromBundle and fromSavedStateHandle read those same keys back. A round trip
 * therefore gives an equal instance. Both readers check the keys in that order and throw
 * IllegalArgumentException at the first one that is absent or holds null, so any instance they
 * return holds three non-null strings.
 */
package com.torsarel.precheck.steps.dateOfBirth

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

/**
 * As a data class, two instances with the same three strings are equal and have the same hash
 * code.
 */
public data class DateOfBirthEditFragmentArgs(
  public val checkId: String,
  public val requestId: String,
  public val guestToken: String
) : NavArgs {
  /**
   * Builds a new Bundle on each call, so changing the result does not affect this instance.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("checkId", this.checkId)
    result.putString("requestId", this.requestId)
    result.putString("guestToken", this.guestToken)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("checkId", this.checkId)
    result.set("requestId", this.requestId)
    result.set("guestToken", this.guestToken)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DateOfBirthEditFragmentArgs {
      // The class loader is set before any key is read, as Bundle uses it when unparcelling its
      // contents.
      bundle.setClassLoader(DateOfBirthEditFragmentArgs::class.java.classLoader)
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
      // Example: for a bundle holding only checkId and requestId, the first two reads succeed and
      // this check throws the missing-argument error for guestToken.
      val __guestToken : String?
      if (bundle.containsKey("guestToken")) {
        __guestToken = bundle.getString("guestToken")
        if (__guestToken == null) {
          throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
      }
      return DateOfBirthEditFragmentArgs(__checkId, __requestId, __guestToken)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DateOfBirthEditFragmentArgs
        {
      // No class loader step here, because a SavedStateHandle is read directly by key; a key
      // stored with null is still rejected.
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
      // Reached only when all three values are non-null, so the nullable locals are smart-cast to
      // String.
      return DateOfBirthEditFragmentArgs(__checkId, __requestId, __guestToken)
    }
  }
}
