/*
 * Provides shared helpers for step fragments. One relabels the navigation buttons for edit mode;
 * the other passes a fragment's args to the step factory and then obtains its view model.
 */
@file:JvmName("PrecheckStepFragmentKt")

package com.torsarel.precheck.steps

import android.view.View
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.torsarel.precheck.R

fun applyEditLayout(
    nextButton: Button,
    backButton: Button,
    stepProgressIndicator: LinearProgressIndicator? = null
) {
    nextButton.setText(R.string.save)
    // Only material buttons carry an icon
    try {
        (nextButton as MaterialButton).icon = null
    } catch (_: ClassCastException) { }
    backButton.setText(R.string.cancel)
    stepProgressIndicator?.visibility = View.GONE
}

inline fun <T, reified V : PrecheckStepViewModel> T.setupFragment()
        where T : Fragment, T : PrecheckStepFragment<V> {
    // putArgs runs first so that args is filled before it is read below.
    this.putArgs()
    // The fragment's factory must be a PrecheckStepViewModelFactory, or this cast throws
    // ClassCastException.
    val factory = this.viewModelFactory as PrecheckStepViewModelFactory
    // Parameters are set again only when the factory is not fully set or holds another check. Null
    // args leave the earlier values in place.
    if (!factory.isSetup ||
        factory.checkId != this.args.checkId
    )
        factory.setParameters(
            this.args.checkId,
            this.args.requestId,
            this.args.guestToken
        )
    this.viewModel = ViewModelProvider(this, this.viewModelFactory)[V::class.java]
}
