/*
 * Shows one onboarding page, reading its text and image resource from the arguments Bundle that
 * the adapter sets. It passes its data through arguments rather than constructor parameters,
 * because the framework re-creates fragments with the no-argument constructor and restores their
 * arguments.
 */
package com.torsarel.precheck.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torsarel.precheck.common.autoRelease.viewBindings
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.databinding.OnboardingPageFragmentBinding

class OnboardingPageFragment(

) : LoggingFragment() {
    var binding: OnboardingPageFragmentBinding by viewBindings()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardingPageFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no arguments were set. A missing text key gives a null
        // string, and a missing image key makes getInt return 0.
        requireArguments().run {
            val contentText = getString(KEY_CONTENT_TEXT)
            val imageId = getInt(KEY_IMAGE_ID)
            binding.onboardingTextView.text = contentText
            binding.onboardingImageView.setImageResource(imageId)
        }
    }

    /**
     * The adapter writes these keys and onViewCreated reads them, so both sides must use the same
     * constants.
     */
    companion object {
        const val KEY_CONTENT_TEXT = "contentText"
        const val KEY_IMAGE_ID = "imageId"
    }

}
