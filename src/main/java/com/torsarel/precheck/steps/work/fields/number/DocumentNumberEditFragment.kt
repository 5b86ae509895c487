/*
 * Reuses the document number step screen for editing: putArgs repackages this screen's own
 * navigation arguments into the step's argument type, and advance returns to the previous screen
 * instead of moving on.
 */
package com.torsarel.precheck.steps.work.fields.number

import androidx.navigation.fragment.navArgs

import com.torsarel.precheck.R
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.documents.entities.DocumentEntity

class DocumentNumberEditFragment : DocumentNumberStepFragment() {

    val mArgs: DocumentNumberEditFragmentArgs by navArgs()

    override val nextText: Int
        get() = R.string.save

    /**
     * Copies all five values unchanged so the inherited step logic sees the same identifiers it
     * would receive on its own route.
     */
    override fun putArgs() {
        args = DocumentNumberStepFragmentArgs(
            mArgs.sender, mArgs.documentId, mArgs.checkId, mArgs.requestId, mArgs.guestToken
        )
    }

    override fun advance(document: DocumentEntity) {
        findNavController().popBackStack()
    }

}
