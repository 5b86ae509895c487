/*
 * Holds the three required string arguments of the portrait edit screen and converts them to and
 * from a Bundle or a SavedStateHandle, using the same key names in both directions. The readers
 * check the keys in the order checkId, requestId, guestToken and throw IllegalArgumentException at
 * the first one that is absent or null, so a constructed object always has all three values set.
 */
package com.torsarel.precheck.steps.portrait

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PortraitCaptureEditFragmentArgs(
  val checkId: String,
  val requestId: String,
  val guestToken: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("checkId", this.checkId)
    result.putString("requestId", this.requestId)
    result.putString("guestToken", this.guestToken)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("checkId", this.checkId)
    result.set("requestId", this.requestId)
    result.set("guestToken", this.guestToken)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PortraitCaptureEditFragmentArgs {
      // Set before the first read, so any unparcelling of the bundle uses this class's loader.
      bundle.setClassLoader(PortraitCaptureEditFragmentArgs::class.java.classLoader)
      val __checkId : String?
      if (bundle.containsKey("checkId")) {
        __checkId = bundle.getString("checkId")
        // The key exists but maps to null, which is rejected with its own message, separate from
        // the missing-key case.
        if (__checkId == null) {
          throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Example: a bundle holding only checkId passes this branch, then throws at requestId's
        // missing-key branch, so guestToken is never examined.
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
      return PortraitCaptureEditFragmentArgs(__checkId, __requestId, __guestToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PortraitCaptureEditFragmentArgs {
      val __checkId : String?
      if (savedStateHandle.contains("checkId")) {
        // Reads through the handle's typed get; unlike fromBundle, no class loader is set first.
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
      return PortraitCaptureEditFragmentArgs(__checkId, __requestId, __guestToken)
    }
  }
}
