/*
 * Builds the navigation action from the misc document selection screen to the misc document
 * capture screen. The private data class carries sender, checkId and the chosen
 * RightToWorkDocumentType. It supplies the action id and packs those three values into a fresh
 * Bundle each time arguments is read. The outer constructor is private, so the companion factory
 * is the only entry point, and it returns the plain NavDirections interface.
 */
package com.torsarel.precheck.steps.work.misc

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torsarel.precheck.R
import com.torsarel.precheck.steps.work.RightToWorkDocumentType
import java.io.Serializable

class MiscDocumentSelectionFragmentDirections private constructor() {
    private data class ActionMiscDocumentSelectionFragmentToMiscDocumentCaptureFragment(
        val sender: Int,
        val checkId: String,
        val selectedDocumentType: RightToWorkDocumentType
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_miscDocumentSelectionFragment_to_miscDocumentCaptureFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("sender", this.sender)
                result.putString("checkId", this.checkId)
                // The test is on the declared class, not on the instance, so every call takes the
                // same branch. Parcelable is preferred, and an enum type would fall to the
                // Serializable branch because every Java enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java)) {
                    result.putParcelable("selectedDocumentType", this.selectedDocumentType as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java)) {
                    result.putSerializable("selectedDocumentType", this.selectedDocumentType as
                            Serializable)
                } else {
                    // This throws only when arguments is read, not when the action is created by
                    // the factory.
                    throw UnsupportedOperationException(RightToWorkDocumentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionMiscDocumentSelectionFragmentToMiscDocumentCaptureFragment(
            sender: Int,
            checkId: String,
            selectedDocumentType: RightToWorkDocumentType
        ): NavDirections =
                ActionMiscDocumentSelectionFragmentToMiscDocumentCaptureFragment(sender, checkId,
                        selectedDocumentType)
    }
}
