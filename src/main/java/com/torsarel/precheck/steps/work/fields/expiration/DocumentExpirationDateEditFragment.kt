/*
 * Reuses the expiration-date step screen for editing: its own navigation values are copied into
 * the step's argument type, and finishing pops the back stack instead of moving forward.
 */
package com.torsarel.precheck.steps.work.fields.expiration

import androidx.navigation.fragment.navArgs

import com.torsarel.precheck.R
import com.torsarel.precheck.common.navigation.findNavController

class DocumentExpirationDateEditFragment :

    DocumentExpirationDateStepFragment() {

    val mArgs by navArgs<DocumentExpirationDateEditFragmentArgs>()

    override val nextText = R.string.save


    override fun putArgs() {
        // Fields map one-to-one and in the same order, because both argument classes hold the same
        // five values.
        args = DocumentExpirationDateStepFragmentArgs(mArgs.sender, mArgs.documentId, mArgs.checkId ,mArgs.requestId, mArgs.guestToken)
    }
    override fun advance() {
        findNavController().popBackStack()
    }



}
