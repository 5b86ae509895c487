/*
 * Carries the three required string arguments of the portrait capture step and moves them between
 * the object, a Bundle and a SavedStateHandle. The key names and checks match those of the edit
 * screen's argument class, so a Bundle from either class's toBundle passes the other's fromBundle.
 * Reading stops with IllegalArgumentException at the first of checkId, requestId and guestToken
 * that is missing or null.
 */
package com.torsarel.precheck.steps.portrait

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PortraitCaptureStepFragmentArgs(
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
    /**
     * Static, so callers, including the navArgs delegate's reflective lookup, can build the object
     * from the fragment's argument Bundle without an instance.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): PortraitCaptureStepFragmentArgs {
      // Applied before the first containsKey or getString call, so values are unparcelled with
      // this class's loader.
      bundle.setClassLoader(PortraitCaptureStepFragmentArgs::class.java.classLoader)
      val __checkId : String?
      if (bundle.containsKey("checkId")) {
        __checkId = bundle.getString("checkId")
        // containsKey was true, so this branch rejects an explicitly stored null rather than a
        // missing key.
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
        // Reached only after checkId and requestId have passed, so the message names guestToken
        // alone; a bundle with all three keys but a null guestToken fails at the null check above
        // instead.
        throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
      }
      return PortraitCaptureStepFragmentArgs(__checkId, __requestId, __guestToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PortraitCaptureStepFragmentArgs {
      val __checkId : String?
      if (savedStateHandle.contains("checkId")) {
        __checkId = savedStateHandle["checkId"]
        // The handle holds the key but its value is null; as in fromBundle, this check comes
        // before requestId is examined.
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
      // All three locals are non-null by now, since every failing branch above throws.
      return PortraitCaptureStepFragmentArgs(__checkId, __requestId, __guestToken)
    }
  }
}
