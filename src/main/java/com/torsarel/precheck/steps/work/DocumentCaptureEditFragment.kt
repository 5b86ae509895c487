/*
 * Reuses the document capture step to edit one already chosen category. Its own navigation
 * arguments are copied into the parent's step arguments, and the category list is narrowed to the
 * one being edited, which then sets the title and instruction. Choosing a category opens the
 * matching collection screen, and finishing pops back instead of moving forward.
 */
package com.torsarel.precheck.steps.work

import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.safeNavigate

import com.torsarel.precheck.R
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.documents.entities.DocumentCategoryEnum

import unnamed.PrecheckStepFragmentArgs

class DocumentCaptureEditFragment: DocumentCaptureStepFragment() {
    override val nextButtonText: Int = R.string.save

    private val mArgs by navArgs<DocumentCaptureEditFragmentArgs>()
    override fun putArgs() {
        // advanceToCollection reads checkId, guestToken and requestId from the inherited args, so
        // it depends on this copy having been made.
        args = PrecheckStepFragmentArgs(mArgs.checkId, mArgs.requestId, mArgs.guestToken)
    }

    /**
     * A null editDocumentCategory keeps every parent category; otherwise only those whose
     * documentCategory equals it remain, which can leave the list empty.
     */
    override fun possibleCategories(): List<DocumentCategoryEnum> =
        super.possibleCategories().filter { dce ->
            mArgs.editDocumentCategory == null || dce.documentCategory == mArgs.editDocumentCategory
        }

    override fun title(): Int {
        // Sorting by ordinal picks the earliest declared enum constant still allowed; an empty
        // list falls back to the parent's title.
        val dce = possibleCategories().sortedBy{ it.ordinal }.firstOrNull()
        return if (dce != null) dce.editFragmentTitle else super.title()
    }
    override fun instruction(canAdvance: Boolean): Int {
        // Same choice as title, so the instruction always matches the category the title came
        // from.
        val dce = possibleCategories().sortedBy{ it.ordinal }.firstOrNull()
        return if (dce != null) dce.editFragmentInstruction else super.instruction(canAdvance)
    }

    override fun advanceToCollection(categoryEnum: DocumentCategoryEnum) {
        // The !! throws if the controller has no current destination; its id is passed on as the
        // sender argument.
        val thisDestination = findNavController().currentDestination!!
        val directions = when(categoryEnum) {
            DocumentCategoryEnum.NAMECHANGE -> DocumentCaptureEditFragmentDirections.actionRightToWorkEditFragmentToNameChange(args.checkId, thisDestination.id, args.guestToken, args.requestId)
            else -> DocumentCaptureEditFragmentDirections.actionRightToWorkEditFragmentToRightToWork(args.checkId, thisDestination.id, args.guestToken, args.requestId)
        }
        safeNavigate(directions)
    }

    override fun advance() {
        // Saving returns to whatever screen is below this one on the back stack rather than
        // advancing the flow.
        findNavController().popBackStack()
    }
}
