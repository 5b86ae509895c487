/*
 * Adds Fragment extensions that navigate only when the controller's current destination is this
 * very fragment. Any other attempt is logged as an error and dropped instead of being carried out.
 */
package androidx.navigation.fragment

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.torsarel.precheck.liveness.library.shared.navigation.SafeNavController
import com.torsarel.precheck.liveness.library.shared.utilities.getTAG
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

/**
 * With DeprecationLevel.ERROR, any call that resolves to this extension fails to compile, which
 * pushes callers to the library's own findNavController.
 */
@Deprecated(
    "Use the findNavController() method in 'com.torsarel.precheck.liveness.library.navigation' instead",
    ReplaceWith("NavHostFragment.findNavController(this)"),
    DeprecationLevel.ERROR
)
fun Fragment.findNavController(): NavController {
    return NavHostFragment.findNavController(this)
}

fun Fragment.safeNavigate(action: NavDirections) {
    val realNavController = SafeNavController(this).realNavController()
    // The cast requires the current destination to be a non-null fragment destination, and throws
    // otherwise. The match is on the exact runtime class name, so a subclass instance never
    // matches its parent's destination.
    val currentFragment = (realNavController.currentDestination as FragmentNavigator.Destination).className
    if (currentFragment == this::class.java.name) {
        realNavController.navigate(action)
    } else {
        Log.e(getTAG(this), "Illegal navigation action, navigation controller is not currently at this fragment")
    }
}

fun Fragment.safeNavigate(destinationId: Int) {
    val realNavController = SafeNavController(this).realNavController()
    val currentFragment = (realNavController.currentDestination as FragmentNavigator.Destination).className
    if (currentFragment == this::class.java.name) {
        realNavController.navigate(destinationId)
    } else {
        Log.e(getTAG(this), "Illegal navigation action, navigation controller is not currently at this fragment")
    }
}
