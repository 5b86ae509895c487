/*
 * Converts the arguments for the miscellaneous document capture screen between a typed value and
 * either a Bundle or a SavedStateHandle. The to methods write sender, checkId and
 * selectedDocumentType under fixed keys, and the from methods read the same keys back, so renaming
 * a key on one side breaks the other. At runtime, reflection decides how the document type is
 * stored, as a Parcelable or as a Serializable. If it is neither, every conversion throws
 * UnsupportedOperationException. When reading, a missing key or a null value throws
 * IllegalArgumentException instead of falling back to a default.
 */
package com.torsarel.precheck.steps.work.misc

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torsarel.precheck.steps.work.RightToWorkDocumentType
import java.io.Serializable

data class MiscDocumentCaptureFragmentArgs(
  val sender: Int,
  val checkId: String,
  val selectedDocumentType: RightToWorkDocumentType,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("sender", this.sender)
    result.putString("checkId", this.checkId)
    // Parcelable is checked first, so a type that implements both interfaces is always stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java)) {
      result.putParcelable("selectedDocumentType", this.selectedDocumentType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java)) {
      result.putSerializable("selectedDocumentType", this.selectedDocumentType as Serializable)
    } else {
      // This runs only when RightToWorkDocumentType implements neither interface, so the failure
      // depends on the type and not on the value passed.
      throw UnsupportedOperationException(RightToWorkDocumentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sender", this.sender)
    result.set("checkId", this.checkId)
    // This uses the same branch order as toBundle, so both storage forms put the document type
    // under the same key in the same form.
    if (Parcelable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java)) {
      result.set("selectedDocumentType", this.selectedDocumentType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java)) {
      result.set("selectedDocumentType", this.selectedDocumentType as Serializable)
    } else {
      throw UnsupportedOperationException(RightToWorkDocumentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MiscDocumentCaptureFragmentArgs {
      // The class loader is set before any get call, so the bundle can unmarshal
      // RightToWorkDocumentType with the app's own classes.
      bundle.classLoader = MiscDocumentCaptureFragmentArgs::class.java.classLoader
      val __sender : Int
      if (bundle.containsKey("sender")) {
        // This check is needed because getInt returns 0 for an absent key, and that would hide a
        // missing sender.
        __sender = bundle.getInt("sender")
      } else {
        throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
      }
      val __checkId : String?
      if (bundle.containsKey("checkId")) {
        __checkId = bundle.getString("checkId")
        // A key that is present but holds null is rejected just like a missing key. For example,
        // putString("checkId", null) followed by fromBundle throws here.
        if (__checkId == null) {
          throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
      }
      val __selectedDocumentType : RightToWorkDocumentType?
      if (bundle.containsKey("selectedDocumentType")) {
        if (Parcelable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java) ||
            Serializable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java)) {
          // bundle.get returns whichever form toBundle stored, Parcelable or Serializable, and the
          // cast turns it back into the document type.
          __selectedDocumentType =
              bundle.get("selectedDocumentType") as RightToWorkDocumentType?
          if (__selectedDocumentType == null) {
            throw IllegalArgumentException("Argument \"selectedDocumentType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(RightToWorkDocumentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedDocumentType\" is missing and does not have an android:defaultValue")
      }
      return MiscDocumentCaptureFragmentArgs(__sender, __checkId, __selectedDocumentType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MiscDocumentCaptureFragmentArgs {
      // The type is nullable here because a SavedStateHandle can hold null under an existing key.
      // The Bundle path cannot, since getInt returns a primitive.
      val __sender : Int?
      if (savedStateHandle.contains("sender")) {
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
      val __selectedDocumentType : RightToWorkDocumentType?
      if (savedStateHandle.contains("selectedDocumentType")) {
        if (Parcelable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java) ||
            Serializable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java)) {
          // The stored value is returned as it is and is not converted. It must already be a
          // RightToWorkDocumentType, as toSavedStateHandle leaves it.
          __selectedDocumentType = savedStateHandle["selectedDocumentType"]
          if (__selectedDocumentType == null) {
            throw IllegalArgumentException("Argument \"selectedDocumentType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(RightToWorkDocumentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedDocumentType\" is missing and does not have an android:defaultValue")
      }
      // This point is reached only when all three keys are present and non-null. Any other input
      // ends in one of the throws above.
      return MiscDocumentCaptureFragmentArgs(__sender, __checkId, __selectedDocumentType)
    }
  }
}
