/*
 * Reuses the name capture step as an edit screen: it copies its own navigation arguments into the
 * parent's args and, on advance, goes back instead of moving forward.
 */
package com.torsarel.precheck.steps.name

import androidx.navigation.fragment.navArgs

import com.torsarel.precheck.R
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.navigation.findNavController

import unnamed.PrecheckStepFragmentArgs

class NameCaptureEditFragment : NameCaptureStepFragment() {
    private val mArgs: NameCaptureEditFragmentArgs by navArgs()

    override fun putArgs() {
        this.args = PrecheckStepFragmentArgs(mArgs.checkId, mArgs.requestId, mArgs.guestToken)
    }

    override val nextText = R.string.save

    /**
     * Ignores precheck and pops the back stack, so saving returns to the calling screen; the
     * keyboard is hidden first.
     */
    override fun advance(precheck: PrecheckEntity) {
        hideKeyboard()
        findNavController().popBackStack()
    }
}
