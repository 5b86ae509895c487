/*
 * Supplies the three onboarding pages to a ViewPager2, building each page fragment on demand with
 * its text and image passed in an arguments Bundle. Text strings are resolved once, when the
 * adapter is constructed, so the owning fragment must already be attached to a context. Both maps
 * and the count share the keys 0 to 2, which is the range of positions the pager requests.
 */
package com.torsarel.precheck.onboarding.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torsarel.precheck.R
import com.torsarel.precheck.onboarding.fragments.OnboardingPageFragment

class OnboardingFragmentAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    private val onboardingPageCount = 3

    private val contentText = mapOf(
        0 to fragment.getString(R.string.onboarding_text_0),
        1 to fragment.getString(R.string.onboarding_text_1),
        2 to fragment.getString(R.string.onboarding_text_2)
    )
    private val onboardingImages = mapOf(
        0 to R.drawable.ic_onboarding_1,
        1 to R.drawable.ic_onboarding_2,
        2 to R.drawable.ic_onboarding_3
    )

    /**
     * Positions come from 0 until getItemCount, and each has an entry in both maps; a key missing
     * from either map would make !! throw.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = OnboardingPageFragment()
        fragment.arguments = Bundle().apply {
            putString(OnboardingPageFragment.KEY_CONTENT_TEXT, contentText[position]!!)
            putInt(OnboardingPageFragment.KEY_IMAGE_ID, onboardingImages[position]!!)
        }
        return fragment
    }

    override fun getItemCount(): Int = onboardingPageCount
}
