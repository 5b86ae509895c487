/*
 * Holds the two navigation arguments for the share code capture screen, an integer sender and a
 * non-null checkId, and converts them to and from a Bundle or a SavedStateHandle. Both directions
 * use the same "sender" and "checkId" keys, so values written by toBundle read back through
 * fromBundle, and the same holds for the SavedStateHandle pair. Reading never falls back to
 * defaults: a missing or null argument throws IllegalArgumentException.
 */
package com.torsarel.precheck.steps.work.evisa

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShareCodeCaptureFragmentArgs(
  val sender: Int,
  val checkId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("sender", this.sender)
    result.putString("checkId", this.checkId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sender", this.sender)
    result.set("checkId", this.checkId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShareCodeCaptureFragmentArgs {
      // Sets this class's loader on the bundle before reading, so any values that still need
      // unparceling use it.
      bundle.setClassLoader(ShareCodeCaptureFragmentArgs::class.java.classLoader)
      val __sender : Int
      // getInt returns 0 for an absent key, so the key is checked first to tell a missing argument
      // apart from a real zero.
      if (bundle.containsKey("sender")) {
        __sender = bundle.getInt("sender")
      } else {
        throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
      }
      val __checkId : String?
      if (bundle.containsKey("checkId")) {
        __checkId = bundle.getString("checkId")
        // A key that is present but holds null is still rejected, because checkId is declared
        // non-null.
        if (__checkId == null) {
          throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
      }
      return ShareCodeCaptureFragmentArgs(__sender, __checkId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShareCodeCaptureFragmentArgs {
      val __sender : Int?
      if (savedStateHandle.contains("sender")) {
        // The handle returns boxed values, so sender can be null even when the key exists, and Int
        // has no null form to accept it.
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
      return ShareCodeCaptureFragmentArgs(__sender, __checkId)
    }
  }
}
