/*
 * Builds the navigation directions that leave the document photos screen. One direction carries
 * the form arguments, request id and guest token in a Bundle; the other carries only an action id.
 * The class cannot be instantiated and the data-carrying direction is private, so callers get both
 * through the companion factory methods.
 */
package com.torsarel.precheck.steps.document.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torsarel.docformlibrary.model.DocumentFormArguments
import com.torsarel.precheck.R
import java.io.Serializable

class DocumentPhotosFragmentDirections private constructor() {
    private data class ActionDocumentPhotosFragmentToDocumentDetails(
        val formArgs: DocumentFormArguments,
        val requestId: String,
        val guestToken: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_documentPhotosFragment_to_DocumentDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle uses Parcelable if DocumentFormArguments implements it, and
                // Serializable otherwise. If it implements neither, the exception is thrown when
                // arguments is read, not when the direction is created.
                if (Parcelable::class.java.isAssignableFrom(DocumentFormArguments::class.java)) {
                    result.putParcelable("formArgs", this.formArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DocumentFormArguments::class.java)) {
                    result.putSerializable("formArgs", this.formArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(DocumentFormArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("requestId", this.requestId)
                result.putString("guestToken", this.guestToken)
                return result
            }
    }

    companion object {
        fun actionDocumentPhotosFragmentToDocumentDetails(
            formArgs: DocumentFormArguments,
            requestId: String,
            guestToken: String
        ): NavDirections = ActionDocumentPhotosFragmentToDocumentDetails(formArgs, requestId,
                guestToken)

        /**
         * Navigating with this direction passes no arguments to the camera capture destination.
         */
        fun actionDocumentPhotosFragmentToCameraCaptureFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_documentPhotosFragment_to_cameraCaptureFragment)
    }
}
