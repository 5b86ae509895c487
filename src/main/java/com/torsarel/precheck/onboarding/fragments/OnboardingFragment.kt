/*
 * Hosts the onboarding pager, with a next button, a back button and tab indicators. Page changes
 * update the back button's visibility and the next button's label. Next moves forward one page,
 * and on the last page it navigates to the landing screen. The in-page back button steps back one
 * page, while the system back press finishes the whole activity. Setup runs in onViewCreated, and
 * configurePager must run before configureButtons or onResume read pageAdapter.
 */
package com.torsarel.precheck.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.safeNavigate
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.torsarel.precheck.R
import com.torsarel.precheck.common.autoRelease.autoRelease
import com.torsarel.precheck.common.autoRelease.viewBindings
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.common.logging.setLoggedOnClickListener
import com.torsarel.precheck.databinding.OnboardingFragmentBinding
import com.torsarel.precheck.onboarding.adapters.OnboardingFragmentAdapter

class OnboardingFragment : LoggingFragment() {
    
    /**
     * The lambda given to the delegate receives the binding and detaches the pager's adapter, so
     * the pager stops referencing the page adapter.
     */
    private var binding: OnboardingFragmentBinding by viewBindings {
        it.pager.adapter = null
    }
    
    private var pageAdapter: OnboardingFragmentAdapter by autoRelease()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardingFragmentBinding.inflate(inflater)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configurePager()
        configureButtons()
    }

    /**
     * Refreshes the label on every resume, so it matches the pager's current item even when no
     * page-selected callback has run since the view was recreated.
     */
    override fun onResume() {
        super.onResume()
        updateNextButtonByPagerPos()
    }

    private fun configurePager() {
        pageAdapter = OnboardingFragmentAdapter(this)
        binding.pager.adapter = pageAdapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // INVISIBLE hides the back button on the first page but keeps its layout space, so
                // the other views do not shift when it reappears.
                when (position) {
                    0 -> binding.backButton.visibility = View.INVISIBLE
                    else -> binding.backButton.visibility = View.VISIBLE
                }

                // change button text
                updateNextButtonByPagerPos()

            }

        })
        // The empty configuration lambda gives tabs no text or icon; attaching creates one tab per
        // adapter item and keeps tab selection in sync with the pager.
        TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ ->
        }.attach()
    }

    /**
     * With 3 pages, index 2 shows the completion label and indices 0 and 1 show the next label.
     */
    private fun updateNextButtonByPagerPos() {
        if (binding.pager.currentItem == pageAdapter.itemCount - 1) {
            binding.nextButton.text = getString(R.string.onboarding_button_completion)
        } else {
            binding.nextButton.text = getString(R.string.onboarding_button_next)
        }
        // TODO: Test if needed.
        binding.nextButton.requestLayout()
    }

    private fun configureButtons() {
        binding.nextButton.setLoggedOnClickListener {
            advance()
        }
        binding.backButton.setLoggedOnClickListener {
            goBack()
        }

        // The callback is enabled from the start, so the system back press finishes the activity
        // instead of popping the navigation back stack. Tying it to viewLifecycleOwner removes it
        // when this view is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back finishes the hosting activity
                activity?.finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * With 3 pages, pressing the button on pages 0 and 1 moves forward one page, and pressing it
     * on page 2 navigates to the landing screen.
     */
    private fun advance() {
        when {
            isThereAnotherPage() -> {
                binding.pager.currentItem = binding.pager.currentItem + 1
            }
            isThisTheLastPage() -> {
                safeNavigate(OnboardingFragmentDirections.actionOnboardingFragmentToLandingFragment())
            }
            else -> {} // do nothing
        }
    }

    private fun isThereAnotherPage() = binding.pager.currentItem < pageAdapter.itemCount - 1

    private fun isThisTheLastPage() = binding.pager.currentItem == pageAdapter.itemCount - 1

    /**
     * The check keeps the pager from being set below page 0.
     */
    private fun goBack() {
        if (binding.pager.currentItem > 0) {
            binding.pager.currentItem = binding.pager.currentItem - 1
        }
    }



}
