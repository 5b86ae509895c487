/*
 * Holds the four required navigation arguments of the question screen and converts them to and
 * from a Bundle or a SavedStateHandle under the same key names. The to methods store each field
 * under its own name, and the from methods read those keys back. They throw
 * IllegalArgumentException when any key is absent or any string is null, so a built instance
 * always has every value present and non-null.
 */
package com.torsarel.precheck.steps.work.irishPassportCard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * sender is a plain Int and the three strings are non-null. Because it is a data class, two
 * instances with equal fields compare equal.
 */
data class IrishPassportCardQuestionFragmentArgs(
  val sender: Int,
  val checkId: String,
  val requestId: String,
  val guestToken: String

) : NavArgs {
  /**
   * The keys must match those that fromBundle reads. For example, Args(2, "c", "r",
   * "g").toBundle() passed to fromBundle gives back an equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("sender", this.sender)
    result.putString("checkId", this.checkId)
    result.putString("requestId", this.requestId)
    result.putString("guestToken", this.guestToken)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle can read back what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["sender"] = this.sender
    result["checkId"] = this.checkId
    result["requestId"] = this.requestId
    result["guestToken"] = this.guestToken
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IrishPassportCardQuestionFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.classLoader = IrishPassportCardQuestionFragmentArgs::class.java.classLoader
      val __sender : Int
      // containsKey is checked first because getInt returns 0 for a missing key, which would make
      // an absent sender look like a real 0.
      if (bundle.containsKey("sender")) {
        __sender = bundle.getInt("sender")
      } else {
        throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
      }
      val __checkId : String?
      if (bundle.containsKey("checkId")) {
        __checkId = bundle.getString("checkId")
        // The key can be present with a null value, for example after putString("checkId", null),
        // and that case is rejected as well.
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
      // The checks run in field order, so when several arguments are bad, only the first one in
      // the order sender, checkId, requestId, guestToken is reported.
      return IrishPassportCardQuestionFragmentArgs(__sender, __checkId, __requestId, __guestToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        IrishPassportCardQuestionFragmentArgs {
      // Nullable here because a SavedStateHandle can hold null under a key even for an integer
      // argument, while the Bundle path above always gives an Int.
      val __sender : Int?
      if (savedStateHandle.contains("sender")) {
        __sender = savedStateHandle["sender"]
        // A sender key that maps to null is rejected, so the constructor never receives a null
        // Int.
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
      // Builds the same result that fromBundle would give for matching values, so either source
      // produces equal arguments.
      return IrishPassportCardQuestionFragmentArgs(__sender, __checkId, __requestId, __guestToken)
    }
  }
}
