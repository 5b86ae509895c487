/*
 * Adapts the shared liveness capture screen for the portrait step: once the base fragment has
 * built its views, an overlay layout is inflated into the root view, then each base control is
 * moved in front of it and some are restyled. The inflation must follow super.onViewCreated, and
 * the bringToFront calls must follow the inflation, because each call moves a view to the end of
 * its parent's drawing order.
 */
package com.torsarel.precheck.steps.portrait

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.torsarel.precheck.R
import com.torsarel.precheck.liveness.library.shared.fragments.LivenessFragment

class OverlaidLivenessFragment : LivenessFragment() {

    override val debugMode: Boolean = false

    private fun applyOverlay(view: View) {
        // The root is cast to ViewGroup, so a root of any other view type throws
        // ClassCastException.
        overlay = layoutInflater.inflate(R.layout.liveness_capture_overlay, view as ViewGroup)
    }

    lateinit var overlay: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyOverlay(view)

        binding.progress.run {
            bringToFront()
            val buttonLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            // Bottom margin 16 is in pixels; layoutParams is changed in place and not reassigned
            // here, unlike the error text below.
            buttonLayoutParams.setMargins(
                buttonLayoutParams.marginStart,
                buttonLayoutParams.topMargin,
                buttonLayoutParams.marginEnd,
                16
            )
        }
        binding.instructionTextView.run {
            bringToFront()
            setTextColor(Color.WHITE)
        }
        binding.threeWords.run {
            bringToFront()
            setTextColor(Color.WHITE)
        }
        binding.instructionContainer.run {
            bringToFront()
        }
        binding.refresh.run {
            bringToFront()
        }
        binding.errorTextView.run {
            bringToFront()
            val errorLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            errorLayoutParams.setMargins(
                errorLayoutParams.marginStart,
                errorLayoutParams.topMargin,
                errorLayoutParams.marginEnd,
                0
            )
            layoutParams = errorLayoutParams
        }
        binding.actionButton.run {
            bringToFront()
        }
    }

}
