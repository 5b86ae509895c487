/*
 * Carries the same five navigation values for the expiration-date step screen, with Bundle and
 * SavedStateHandle conversions in both directions. Its keys and types are identical to those of
 * DocumentExpirationDateEditFragmentArgs, so a bundle written by either class's toBundle can be
 * read back by the other's fromBundle. The readers validate sender, documentId, checkId, requestId
 * and guestToken in that order and throw IllegalArgumentException on the first missing or null
 * value instead of returning defaults.
 */
package com.torsarel.precheck.steps.work.fields.expiration

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The edit fragment builds this object directly in putArgs from its own arguments, passing the
 * fields by position in declaration order.
 */
data class DocumentExpirationDateStepFragmentArgs(
  val sender: Int,
  val documentId: String,
  val checkId: String,
  val requestId: String,
  val guestToken : String
) : NavArgs {
  /**
   * Produces a bundle whose keys are the property names; fromBundle expects exactly these keys.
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
   * Stores sender boxed and the strings as they are, under the same keys as toBundle.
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
    fun fromBundle(bundle: Bundle): DocumentExpirationDateStepFragmentArgs {
      // Set before reading so the bundle unparcels with this class's loader.
      bundle.setClassLoader(DocumentExpirationDateStepFragmentArgs::class.java.classLoader)
      val __sender : Int
      // containsKey is required because getInt would silently return 0 for an absent sender.
      if (bundle.containsKey("sender")) {
        __sender = bundle.getInt("sender")
      } else {
        throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
      }
      // A key that is present with a null value and a key that is absent throw different messages,
      // since getString gives null in both cases.
      val __documentId : String?
      if (bundle.containsKey("documentId")) {
        __documentId = bundle.getString("documentId")
        if (__documentId == null) {
          throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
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
      // Example: a bundle that has sender, documentId and checkId but no requestId throws the
      // requestId "missing" message, and guestToken is never examined.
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
      // Every local is non-null here, so the object is built without defaults.
      return DocumentExpirationDateStepFragmentArgs(__sender, __documentId, __checkId, __requestId, __guestToken)
    }

    /**
     * Same order and messages as fromBundle, except that sender can also fail on a stored null.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DocumentExpirationDateStepFragmentArgs {
      // sender is Int? here because the handle's getter returns a nullable value even for
      // integers.
      val __sender : Int?
      if (savedStateHandle.contains("sender")) {
        __sender = savedStateHandle["sender"]
        if (__sender == null) {
          throw IllegalArgumentException("Argument \"sender\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
      }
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
      // Constructed only once all five checks have passed.
      return DocumentExpirationDateStepFragmentArgs(__sender, __documentId, __checkId, __requestId, __guestToken)
    }
  }
}
