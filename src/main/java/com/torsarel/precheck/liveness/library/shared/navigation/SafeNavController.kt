/*
 * Wraps a Fragment so that forward navigation goes through the safeNavigate extensions. Back-stack
 * pops and destination queries go straight to that fragment's NavController. No controller is
 * cached: every call looks it up again through realNavController, so the fragment must still sit
 * inside a NavHost when any member is used. The plain navigate overloads are deprecated at error
 * level, so Kotlin callers cannot compile against them.
 */
package com.torsarel.precheck.liveness.library.shared.navigation

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.safeNavigate
import com.torsarel.precheck.liveness.library.shared.utilities.TAG

class SafeNavController(val fragment: Fragment) {

    fun safeNavigate(action: NavDirections) {
        fragment.safeNavigate(action)
    }

    fun safeNavigate(destinationId: Int) {
        fragment.safeNavigate(destinationId)
    }

    /**
     * Each pop returns the NavController's Boolean result, which is true only if at least one
     * destination was removed.
     */
    fun popBackStack() = realNavController().popBackStack()
    fun popBackStack(destinationId: Int, inclusive: Boolean) =
        realNavController().popBackStack(destinationId, inclusive)
    fun popBackStack(destinationId: Int, inclusive: Boolean, saveState: Boolean) = realNavController().popBackStack(destinationId, inclusive, saveState)

    val currentDestination: NavDestination? get() = realNavController().currentDestination
    val currentBackStackEntry: NavBackStackEntry? get() = realNavController().currentBackStackEntry
    val previousBackStackEntry: NavBackStackEntry? get() = realNavController().previousBackStackEntry

    @Deprecated(message = "Use safeNavigate() instead to prevent navigation errors", level = DeprecationLevel.ERROR)
    fun navigate(resId: Int){
        Log.w(TAG, "Use safeNavigate() instead to prevent navigation errors")
        safeNavigate(resId)
    }

    @Deprecated(message = "Use safeNavigate() instead to prevent navigation errors", level = DeprecationLevel.ERROR)
    fun navigate(directions: NavDirections){
        Log.w(TAG, "Use safeNavigate() instead to prevent navigation errors")
        safeNavigate(directions)
    }

    /**
     * NavHostFragment.findNavController throws IllegalStateException when no NavController can be
     * found for the fragment.
     */
    fun realNavController(): NavController {
        return NavHostFragment.findNavController(fragment)
    }
}
