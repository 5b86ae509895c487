/*
 * Carries the three navigation arguments of the document photos screen, which are form arguments,
 * a request id and a guest token, and converts them to and from a Bundle or a SavedStateHandle.
 * Both directions use the fixed keys "formArgs", "requestId" and "guestToken", so writer and
 * reader must agree on them. All three values are required and non-null. Reading throws
 * IllegalArgumentException when a key is absent or holds null, and every conversion throws
 * UnsupportedOperationException if DocumentFormArguments is neither Parcelable nor Serializable.
 */
package com.torsarel.precheck.steps.document.fragments

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.torsarel.docformlibrary.model.DocumentFormArguments

import java.io.Serializable

data class DocumentPhotosFragmentArgs(
    val formArgs: DocumentFormArguments,
    val requestId: String,
    val guestToken: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not the instance, so it gives the same branch
        // on every call. Parcelable is tried first, so a type that is both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DocumentFormArguments::class.java)) {
            result.putParcelable("formArgs", this.formArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentFormArguments::class.java)) {
            result.putSerializable("formArgs", this.formArgs as Serializable)
        } else {
            throw UnsupportedOperationException(DocumentFormArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // requestId and guestToken are plain strings and are always written, even though only
        // formArgs needs the type check.
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DocumentFormArguments::class.java)) {
            // The nullable cast only fits the set signature; formArgs is a non-null property, so a
            // real value is always stored.
            result.set("formArgs", this.formArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DocumentFormArguments::class.java)) {
            result.set("formArgs", this.formArgs as Serializable?)
        } else {
            throw UnsupportedOperationException(DocumentFormArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("requestId", this.requestId)
        result.set("guestToken", this.guestToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentPhotosFragmentArgs {
            // The bundle needs this class loader to unmarshal the app's own Parcelable or
            // Serializable types; without it, reading formArgs can fail to find the class.
            bundle.classLoader = DocumentPhotosFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("formArgs")) {
                throw IllegalArgumentException("Required argument \"formArgs\" is missing and does not have an android:defaultValue")
            } else {
                val formArgs : DocumentFormArguments?
                if (Parcelable::class.java.isAssignableFrom(DocumentFormArguments::class.java) || Serializable::class.java.isAssignableFrom(DocumentFormArguments::class.java)) {
                    // The stored value is cast to DocumentFormArguments, so a value of another
                    // type under this key fails with a ClassCastException, not with the messages
                    // below.
                    formArgs = bundle.get("formArgs") as DocumentFormArguments?
                    if (formArgs == null) {
                        throw IllegalArgumentException("Argument \"formArgs\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DocumentFormArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Arguments are checked in a fixed order (formArgs, then requestId, then
                // guestToken), and only the first failure is reported.
                if (!bundle.containsKey("requestId")) {
                    throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
                } else {
                    // A key that is present but holds null gets a different message from a missing
                    // key: containsKey passes, then the elvis throws.
                    val requestId = bundle.getString("requestId")
                        ?: throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                    val guestToken : String?
                    if (bundle.containsKey("guestToken")) {
                        guestToken = bundle.getString("guestToken")
                        if (guestToken == null) {
                            throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value.")
                        } else {
                            return DocumentPhotosFragmentArgs(formArgs, requestId, guestToken)
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
                    }
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocumentPhotosFragmentArgs {
            // No class loader is set here, because a SavedStateHandle holds the values as objects
            // and not as a parcel to unmarshal.
            val formArgs : DocumentFormArguments?
            if (!savedStateHandle.contains("formArgs")) {
                throw IllegalArgumentException("Required argument \"formArgs\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(DocumentFormArguments::class.java) || Serializable::class.java.isAssignableFrom(DocumentFormArguments::class.java)) {
                    // get is unchecked, so a value of the wrong type under this key surfaces later
                    // as a cast failure, not here.
                    formArgs = savedStateHandle.get<DocumentFormArguments>("formArgs")
                    if (formArgs == null) {
                        throw IllegalArgumentException("Argument \"formArgs\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(DocumentFormArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The rules match fromBundle; only the error messages differ, as these end without
                // a period.
                if (!savedStateHandle.contains("requestId")) {
                    throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
                } else {
                    val requestId = savedStateHandle.get<String>("requestId")
                        ?: throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value")
                    val guestToken : String?
                    if (savedStateHandle.contains("guestToken")) {
                        guestToken = savedStateHandle.get<String>("guestToken")
                        if (guestToken == null) {
                            throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value")
                        } else {
                            return DocumentPhotosFragmentArgs(formArgs, requestId, guestToken)
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
                    }
                }
            }
        }
    }


}
