/*
 * Wraps a fragment's NavController so each navigation and back-stack pop first writes a
 * Crashlytics breadcrumb and an Analytics event, then performs the move. Forward moves go through
 * the two safeNavigate overloads, which delegate to the imported fragment safeNavigate extension;
 * the navigate overloads are deprecated at error level and only forward to them. The pops call the
 * NavController directly and return its result. No state is held besides the fragment, so the
 * controller is looked up again on every access.
 */
package com.torsarel.precheck.common.navigation

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.safeNavigate
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.logging.AnalyticsEvent

/**
 * Wrapper around the [NavController] of a fragment.
 * We prevent direct calling of the navigate methods by introducing this wrapper with those methods annotated as deprecated.
 * Navigation and back stack pops are logged to Crashlytics and Analytics.
 */
class SafeNavController(val fragment: Fragment) {

    /**
     * Resolved anew on every call with nothing cached, so each property below and each log line
     * does its own lookup.
     */
    fun realNavController(): NavController = NavHostFragment.findNavController(fragment)

    val currentDestination: NavDestination?
        get() = realNavController().currentDestination

    val currentBackStackEntry: NavBackStackEntry?
        get() = realNavController().currentBackStackEntry

    val previousBackStackEntry: NavBackStackEntry?
        get() = realNavController().previousBackStackEntry

    /**
     * Error-level deprecation makes any call fail to compile; the body only logs a warning and
     * forwards to the Int overload of safeNavigate.
     */
    @Deprecated(message = "Use safeNavigate() instead to prevent navigation errors", level = DeprecationLevel.ERROR)
    fun navigate(resId: Int) {
        Log.w(TAG, "Use safeNavigate() instead to prevent navigation errors")
        safeNavigate(resId)
    }

    @Deprecated(message = "Use safeNavigate() instead to prevent navigation errors", level = DeprecationLevel.ERROR)
    fun navigate(directions: NavDirections) {
        Log.w(TAG, "Use safeNavigate() instead to prevent navigation errors")
        safeNavigate(directions)
    }

    fun safeNavigate(action: NavDirections) {
        // Logging runs before navigating, so the breadcrumb records the attempt even if the
        // navigation then throws. Arguments appear as key='value' pairs joined by &, e.g.
        // id='5'&mode='edit'.
        Firebase.crashlytics.log("Navigating from ${realNavController().currentDestination?.label} using ${action.TAG} with arguments ${action.arguments.toLoggerString()}")
        Firebase.analytics.logEvent(AnalyticsEvent.NAVIGATION_BY_DIRECTION.eventName) {
            // A missing destination or label yields the text null, because toString is called on
            // the nullable label.
            param("nav_from", realNavController().currentDestination?.label.toString())
            param("nav_action", action.TAG)
            param("args", action.arguments.toLoggerString())
        }
        fragment.safeNavigate(action)
    }

    /**
     * Same logging as the directions overload, but the only detail recorded is the raw destination
     * id number.
     */
    fun safeNavigate(destinationId: Int) {
        Firebase.crashlytics.log("Navigating from ${realNavController().currentDestination?.label} using id $destinationId")
        Firebase.analytics.logEvent(AnalyticsEvent.NAVIGATION_BY_DESTINATION_ID.eventName) {
            param("nav_from", realNavController().currentDestination?.label.toString())
            param("destination_id", destinationId.toString())
        }
        fragment.safeNavigate(destinationId)
    }


    // Using only real NavController methods below

    fun popBackStack(): Boolean {
        // The source label is read before popping; read afterwards it would name the destination
        // being returned to.
        Firebase.crashlytics.log("Popping back stack from ${realNavController().currentDestination?.label}")
        Firebase.analytics.logEvent(AnalyticsEvent.POP_BACK_STACK.eventName) {
            param("nav_from", realNavController().currentDestination?.label.toString())
        }
        // Returns the NavController's own result unchanged, for the caller to act on.
        return realNavController().popBackStack()
    }

    fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean {
        Firebase.crashlytics.log("Popping back stack from ${realNavController().currentDestination?.label} to $destinationId with inclusive=$inclusive")
        Firebase.analytics.logEvent(AnalyticsEvent.POP_BACK_STACK.eventName) {
            param("nav_from", realNavController().currentDestination?.label.toString())
            param("inclusive", inclusive.toString())
            param("destination_id", destinationId.toString())
        }
        return realNavController().popBackStack(destinationId, inclusive)
    }

    /**
     * Also records save_state, so pops that keep the popped entries' state can be told apart in
     * Analytics.
     */
    fun popBackStack(destinationId: Int, inclusive: Boolean, saveState: Boolean): Boolean {
        Firebase.crashlytics.log("Popping back stack from ${realNavController().currentDestination?.label} to $destinationId with inclusive=$inclusive and saveState=$saveState")
        Firebase.analytics.logEvent(AnalyticsEvent.POP_BACK_STACK.eventName) {
            param("nav_from", realNavController().currentDestination?.label.toString())
            param("inclusive", inclusive.toString())
            param("destination_id", destinationId.toString())
            param("save_state", saveState.toString())
        }
        return realNavController().popBackStack(destinationId, inclusive, saveState)
    }

}
