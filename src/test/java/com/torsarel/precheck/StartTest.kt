/*
 * Checks the start of the app: the launcher start leads to the onboarding, whose pages go forwards
 * and back. The test drives the onboarding through its View buttons, not through Compose nodes,
 * and reads the page text from the ViewPager2's RecyclerView. Each test launches the app afresh.
 */
package com.torsarel.precheck

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The launcher's start goes through the splash to the onboarding; its pages go forwards and back
 * and the last one leads to the landing screen.
 */
@RunWith(AndroidJUnit4::class)
class StartTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val screens = AppScreens(compose)

    @Test
    fun launcherStartReachesOnboarding() {
        screens.launchFromLauncher()

        screens.waitForDestination(R.id.onboardingFragment)
        // pageText gives null until the page's view holder exists, so this waits instead of
        // reading only once.
        screens.waitUntil { pageText() == screens.app.getString(R.string.onboarding_text_0) }
    }

    @Test
    fun onboardingPagesGoForwardAndBackAndTheLastLeadsToLanding() {
        screens.launchFromLauncher()
        screens.waitForDestination(R.id.onboardingFragment)
        val next = screens.activity.requireViewById<Button>(R.id.next_button)
        val back = screens.activity.requireViewById<Button>(R.id.back_button)
        // On the first page the back button is INVISIBLE, not GONE. The assertions below show it
        // switching with each step.
        assertEquals(View.INVISIBLE, back.visibility)

        // performClick runs the listener synchronously on the test thread, so visibility can be
        // asserted straight afterwards.
        next.performClick()
        assertEquals(View.VISIBLE, back.visibility)
        back.performClick()
        assertEquals(View.INVISIBLE, back.visibility)

        // Two steps forward from the first page reach the third page, onboarding_text_2. There the
        // next button carries the completion label.
        next.performClick()
        next.performClick()
        assertEquals(screens.app.getString(R.string.onboarding_button_completion), next.text.toString())
        screens.waitUntil { pageText() == screens.app.getString(R.string.onboarding_text_2) }

        // On the last page the same button leaves the onboarding instead of turning the page.
        next.performClick()
        screens.waitForDestination(R.id.landingFragment)
    }

    /** The text of the onboarding page on screen. */
    private fun pageText(): String? {
        val pager = screens.activity.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager)
        // The ViewPager2 holds its RecyclerView as its first child. Pages are found by adapter
        // position, and a position with no bound view holder returns null.
        val recycler = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        val page = recycler.findViewHolderForAdapterPosition(pager.currentItem)?.itemView ?: return null
        return page.requireViewById<TextView>(R.id.onboarding_text_view).text.toString()
    }
}
