/*
 * Carries the three required inputs of the document-details screen (form arguments, request id and
 * guest token) and converts them to and from a Bundle or a SavedStateHandle. toBundle pairs with
 * fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle. Each pair uses the same
 * three key strings, so renaming a key on one side only makes the reading side throw for a missing
 * argument. The form arguments are stored as Parcelable or Serializable depending on what
 * DocumentFormArguments implements. Every reader rejects a missing key or a null value instead of
 * substituting a default.
 */
package com.torsarel.precheck.steps.document.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torsarel.docformlibrary.model.DocumentFormArguments
import java.io.Serializable

/**
 * Kotlin types keep all three properties non-null, and the from methods enforce the same rule for
 * values arriving untyped from a Bundle or handle.
 */
data class DocumentDetailsFragmentArgs(
  val formArgs: DocumentFormArguments,
  val requestId: String,
  val guestToken: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared class, not the runtime object, so its outcome is the same on
    // every call; Parcelable is tried first, so a type implementing both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DocumentFormArguments::class.java)) {
      result.putParcelable("formArgs", this.formArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DocumentFormArguments::class.java)) {
      result.putSerializable("formArgs", this.formArgs as Serializable)
    } else {
      // Reached only if DocumentFormArguments implements neither interface, in which case no
      // instance can be written at all.
      throw
          UnsupportedOperationException(DocumentFormArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Because the properties are non-null, these keys are never stored holding null, so
    // fromBundle's null checks pass for a Bundle built here.
    result.putString("requestId", this.requestId)
    result.putString("guestToken", this.guestToken)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Mirrors toBundle, writing the same three keys into a fresh handle.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DocumentFormArguments::class.java)) {
      result.set("formArgs", this.formArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DocumentFormArguments::class.java)) {
      result.set("formArgs", this.formArgs as Serializable)
    } else {
      throw
          UnsupportedOperationException(DocumentFormArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("requestId", this.requestId)
    result.set("guestToken", this.guestToken)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DocumentDetailsFragmentArgs {
      // The class loader is set before any read so the form arguments can be resolved to the app's
      // own class when the Bundle is unmarshalled.
      bundle.setClassLoader(DocumentDetailsFragmentArgs::class.java.classLoader)
      val __formArgs : DocumentFormArguments?
      if (bundle.containsKey("formArgs")) {
        if (Parcelable::class.java.isAssignableFrom(DocumentFormArguments::class.java) ||
            Serializable::class.java.isAssignableFrom(DocumentFormArguments::class.java)) {
          // A value of some other type under this key fails the cast with ClassCastException
          // rather than IllegalArgumentException.
          __formArgs = bundle.get("formArgs") as DocumentFormArguments?
        } else {
          throw
              UnsupportedOperationException(DocumentFormArguments::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__formArgs == null) {
          throw IllegalArgumentException("Argument \"formArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"formArgs\" is missing and does not have an android:defaultValue")
      }
      // getString also returns null for a value that is not a String, so that case ends in the
      // null-value error below.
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
      // Fields are checked in the order formArgs, requestId, guestToken, so when several are bad
      // only the first in that order is reported.
      return DocumentDetailsFragmentArgs(__formArgs, __requestId, __guestToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocumentDetailsFragmentArgs {
      // Same checks as fromBundle against a SavedStateHandle, but there is no class loader step
      // here.
      val __formArgs : DocumentFormArguments?
      if (savedStateHandle.contains("formArgs")) {
        if (Parcelable::class.java.isAssignableFrom(DocumentFormArguments::class.java) ||
            Serializable::class.java.isAssignableFrom(DocumentFormArguments::class.java)) {
          __formArgs = savedStateHandle.get<DocumentFormArguments?>("formArgs")
        } else {
          throw
              UnsupportedOperationException(DocumentFormArguments::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__formArgs == null) {
          throw IllegalArgumentException("Argument \"formArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"formArgs\" is missing and does not have an android:defaultValue")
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
      return DocumentDetailsFragmentArgs(__formArgs, __requestId, __guestToken)
    }
  }
}
