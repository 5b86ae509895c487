/*
 * Holds the five navigation values for the expiration-date edit screen and converts them to and
 * from a Bundle or a SavedStateHandle. Both writers use the same string keys that the two readers
 * look up, so toBundle feeds fromBundle and toSavedStateHandle feeds fromSavedStateHandle for a
 * full round trip. Each reader checks the fields in a fixed order (sender, documentId, checkId,
 * requestId, guestToken) and throws IllegalArgumentException at the first one that is absent or
 * null, so it never builds a partly filled object.
 */
package com.torsarel.precheck.steps.work.fields.expiration

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All five fields are non-null, and their keys and types match
 * DocumentExpirationDateStepFragmentArgs, which the edit fragment fills from these values.
 */
data class DocumentExpirationDateEditFragmentArgs(
  val sender: Int,
  val documentId: String,
  val checkId: String,
  val requestId: String,
  val guestToken: String
) : NavArgs {
  /**
   * Writes sender as an int and the four ids as strings, under keys equal to the property names.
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
   * Uses the same keys as toBundle; sender goes in boxed, which is why fromSavedStateHandle reads
   * it as Int? and checks it for null.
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
    fun fromBundle(bundle: Bundle): DocumentExpirationDateEditFragmentArgs {
      // Sets the loader the bundle uses when it unparcels its contents, before any key is read.
      bundle.setClassLoader(DocumentExpirationDateEditFragmentArgs::class.java.classLoader)
      // getInt yields 0 for a missing key, so containsKey is what tells a real 0 apart from an
      // absent sender.
      val __sender : Int
      if (bundle.containsKey("sender")) {
        __sender = bundle.getInt("sender")
      } else {
        throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
      }
      // getString returns null both for an absent key and for a stored null; containsKey splits
      // these into two distinct error messages.
      val __documentId : String?
      if (bundle.containsKey("documentId")) {
        __documentId = bundle.getString("documentId")
        if (__documentId == null) {
          throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
      }
      // Example: a bundle missing both checkId and guestToken fails with the checkId message,
      // because the checks run in field order.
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
      val __guestToken : String?
      if (bundle.containsKey("guestToken")) {
        __guestToken = bundle.getString("guestToken")
        if (__guestToken == null) {
          throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
      }
      return DocumentExpirationDateEditFragmentArgs(__sender, __documentId, __checkId, __requestId, __guestToken)
    }

    /**
     * Mirrors fromBundle but reads from a SavedStateHandle, and unlike fromBundle it can also
     * reject a null stored under sender.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DocumentExpirationDateEditFragmentArgs {
      // The handle returns a nullable value, so even sender, an integer, is read as Int? and
      // rejected if a null was stored.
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
      // Only non-null values reach this point, so the smart-cast locals fit the non-null
      // constructor parameters.
      return DocumentExpirationDateEditFragmentArgs(__sender, __documentId, __checkId, __requestId,
          __guestToken)
    }
  }
}
