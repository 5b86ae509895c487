/*
 * Carries the guest token, check id and request id into the name-change entry page step and
 * converts them to and from a Bundle and a SavedStateHandle. Each writer stores a property under a
 * key equal to its name, and each companion reader fetches those keys and fails fast on the first
 * one that is absent or null. Only strings are involved, so no value has a type-specific default.
 */
package com.torsarel.precheck.steps.nameChange

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The constructor order here is guestToken, checkId, requestId, unlike the capture step's args, so
 * positional calls must follow this order.
 */
data class NameChangeEntryPageStepFragmentArgs(
  val guestToken: String,
  val checkId: String,
  val requestId: String
) : NavArgs {
  /**
   * Returns a new Bundle on each call, so changing it does not affect this instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("guestToken", this.guestToken)
    result.putString("checkId", this.checkId)
    result.putString("requestId", this.requestId)
    return result
  }

  /**
   * Uses the same three keys as toBundle, so either container can rebuild an equal object.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("guestToken", this.guestToken)
    result.set("checkId", this.checkId)
    result.set("requestId", this.requestId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NameChangeEntryPageStepFragmentArgs {
      // The class loader is set first, so it applies to every getString below.
      bundle.classLoader = NameChangeEntryPageStepFragmentArgs::class.java.classLoader
      val __guestToken : String?
      if (bundle.containsKey("guestToken")) {
        // getString returns null both for a stored null and for a value of another type, and
        // either case lands in the null check below.
        __guestToken = bundle.getString("guestToken")
        if (__guestToken == null) {
          throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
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
      val __requestId : String?
      if (bundle.containsKey("requestId")) {
        __requestId = bundle.getString("requestId")
        if (__requestId == null) {
          throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed in constructor order, and the local names keep guestToken and checkId
      // from being swapped.
      return NameChangeEntryPageStepFragmentArgs(__guestToken, __checkId, __requestId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NameChangeEntryPageStepFragmentArgs {
      // Checks the keys in the same order as fromBundle, so both readers report the same first
      // missing argument.
      val __guestToken : String?
      if (savedStateHandle.contains("guestToken")) {
        __guestToken = savedStateHandle["guestToken"]
        if (__guestToken == null) {
          throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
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
      // Builds the result only once all three checks have passed, so no partly filled instance is
      // ever returned.
      return NameChangeEntryPageStepFragmentArgs(__guestToken, __checkId, __requestId)
    }
  }
}
