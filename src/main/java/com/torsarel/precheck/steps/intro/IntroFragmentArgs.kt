/*
 * Carries the intro screen's two required string arguments. It converts them to and from a Bundle
 * or a SavedStateHandle under the keys "guestToken" and "requestId". Reading checks guestToken
 * first, then requestId, and throws IllegalArgumentException if a key is absent or holds null, so
 * every instance built this way has both values. Writing uses the same keys, so toBundle followed
 * by fromBundle gives back an equal instance.
 */
package com.torsarel.precheck.steps.intro

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class IntroFragmentArgs(
  val guestToken: String,
  val requestId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("guestToken", this.guestToken)
    result.putString("requestId", this.requestId)
    return result
  }

  /**
   * The same two keys are set here, so fromSavedStateHandle can read this handle back into an
   * equal instance.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("guestToken", this.guestToken)
    result.set("requestId", this.requestId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IntroFragmentArgs {
      // The class loader is set before the first read, so unparcelling the bundle uses this
      // class's loader.
      bundle.classLoader = IntroFragmentArgs::class.java.classLoader
      val __guestToken : String?
      if (bundle.containsKey("guestToken")) {
        __guestToken = bundle.getString("guestToken")
        if (__guestToken == null) {
          throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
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
      return IntroFragmentArgs(__guestToken, __requestId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IntroFragmentArgs {
      // This mirrors fromBundle step for step on a SavedStateHandle, with no class loader step and
      // the same key order and messages.
      val __guestToken : String?
      if (savedStateHandle.contains("guestToken")) {
        __guestToken = savedStateHandle["guestToken"]
        if (__guestToken == null) {
          throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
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
      return IntroFragmentArgs(__guestToken, __requestId)
    }
  }
}
