/*
 * Carries the five required navigation arguments of the edit screen and converts them to and from
 * a Bundle or a SavedStateHandle, using the property names as keys. Each writer stores every
 * field, and each reader checks the fields in declaration order, throwing IllegalArgumentException
 * on the first one that is missing or null instead of falling back to a default. A round trip
 * through either container therefore gives back an instance equal to the original under data class
 * equality.
 */
package com.torsarel.precheck.steps.work.fields.number

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * None of the five properties is nullable or has a default, so both readers reject any input that
 * lacks one of them.
 */
data class DocumentNumberEditFragmentArgs(
  val sender: Int,
  val documentId: String,
  val checkId: String,
  val requestId: String,
  val guestToken: String
) : NavArgs {
  /**
   * Stores sender as an int and the four identifiers as strings. fromBundle reads the same key
   * literals, so renaming a key on only one side breaks the round trip.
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
   * Follows toBundle key for key. sender is stored boxed, which is why fromSavedStateHandle reads
   * it through a nullable Int.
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
    fun fromBundle(bundle: Bundle): DocumentNumberEditFragmentArgs {
      // The loader is set before any value is read, because the Bundle unparcels its contents with
      // it.
      bundle.classLoader = DocumentNumberEditFragmentArgs::class.java.classLoader
      val __sender : Int
      // containsKey is checked first because getInt returns 0 for an absent key, and that could
      // not be told apart from a real sender of 0.
      if (bundle.containsKey("sender")) {
        __sender = bundle.getInt("sender")
      } else {
        throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
      }
      val __documentId : String?
      if (bundle.containsKey("documentId")) {
        __documentId = bundle.getString("documentId")
        // getString returns null when the key holds an explicit null or a value of another type,
        // so key presence alone does not prove a usable non-null string.
        if (__documentId == null) {
          throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
      }
      // checkId, requestId and guestToken use the same present-then-non-null check. Example: a
      // bundle with sender and documentId but no checkId throws here, and requestId and guestToken
      // are never read.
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
      // This line runs only when all five checks pass, and the string locals are smart-cast to
      // non-null here.
      return DocumentNumberEditFragmentArgs(__sender, __documentId, __checkId, __requestId, __guestToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocumentNumberEditFragmentArgs {
      // The local is nullable because the handle's indexed get returns a nullable type, unlike
      // Bundle.getInt, so a stored null has to be rejected explicitly.
      val __sender : Int?
      if (savedStateHandle.contains("sender")) {
        __sender = savedStateHandle["sender"]
        // A handle built by toSavedStateHandle always holds a non-null boxed sender, so this
        // branch fires only for a handle that was filled some other way with an explicit null.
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
      // For the same five values this gives the same result as fromBundle, so either restore path
      // yields interchangeable arguments.
      return DocumentNumberEditFragmentArgs(__sender, __documentId, __checkId, __requestId, __guestToken)
    }
  }
}
