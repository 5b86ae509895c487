package com.torsarel.precheck.steps.dateOfBirth

import androidx.navigation.fragment.navArgs

import com.torsarel.precheck.R
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.navigation.findNavController

import unnamed.PrecheckStepFragmentArgs

/**
 * Editing screen that reuses the date of birth step (opened from the review and from the passport
 * details check); its button reads Save and it returns to the opener.
 */
class DateOfBirthEditFragment : DateOfBirthStepFragment() {
    private val mArgs: DateOfBirthEditFragmentArgs by navArgs()

    override fun putArgs() {
        this.args = PrecheckStepFragmentArgs(mArgs.checkId, mArgs.requestId, mArgs.guestToken)
    }

    override val nextText = R.string.save

    override fun advance(request: PrecheckEntity) {
        hideKeyboard()
        findNavController().popBackStack()
    }
}
