/*
 * Carries the guest token into the success screen. toBundle and toSavedStateHandle store it under
 * "guestToken", and fromBundle and fromSavedStateHandle read that key back. The readers throw
 * IllegalArgumentException when the key is absent or holds null, so a write followed by a read
 * gives an equal instance.
 */
package com.torsarel.precheck.steps.success

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The guest token of the shared check; required and non-null, with no default value.
 */
public data class SuccessFragmentArgs(
  public val guestToken: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("guestToken", this.guestToken)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("guestToken", this.guestToken)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SuccessFragmentArgs {
      // The class loader is set on the bundle before the read, as Bundle uses it when
      // unparcelling.
      bundle.setClassLoader(SuccessFragmentArgs::class.java.classLoader)
      val __guestToken : String?
      if (bundle.containsKey("guestToken")) {
        __guestToken = bundle.getString("guestToken")
        if (__guestToken == null) {
          throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
      }
      return SuccessFragmentArgs(__guestToken)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SuccessFragmentArgs {
      // The handle's typed read gives null both for a missing key and for a stored null, so
      // contains decides which error is thrown.
      val __guestToken : String?
      if (savedStateHandle.contains("guestToken")) {
        __guestToken = savedStateHandle["guestToken"]
        if (__guestToken == null) {
          throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
      }
      return SuccessFragmentArgs(__guestToken)
    }
  }
}
