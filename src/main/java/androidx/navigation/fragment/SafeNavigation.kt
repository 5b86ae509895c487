/*
 * Guards navigation the same way as the plain variant, and also leaves a Firebase Crashlytics
 * breadcrumb for every attempt and every rejection. Each safeNavigate call first logs where it
 * starts from. It then compares the current fragment destination's class name with this fragment's
 * runtime class, and navigates only on a match. Crash reports therefore show the route tried
 * before a failure.
 */
package androidx.navigation.fragment

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torsarel.precheck.common.extensions.getTAG
import com.torsarel.precheck.common.navigation.SafeNavController
import com.torsarel.precheck.common.navigation.toLoggerString
import kotlin.DeprecationLevel

@Deprecated(
    "Use the findNavController() method in 'com.torsarel.precheck.common.navigation' instead",
    level = DeprecationLevel.ERROR
)
fun Fragment.findNavController(): NavController {
    return NavHostFragment.findNavController(this)
}

fun Fragment.safeNavigate(action: NavDirections) {
    val realNavController = SafeNavController(this).realNavController()
    // This is logged before the cast below, and it reads the label through a safe call. The
    // breadcrumb is therefore written even when the destination is null or not a fragment and the
    // cast then throws.
    Firebase.crashlytics.log("Navigating from ${realNavController.currentDestination?.label} using ${action.getTAG()} with arguments ${action.arguments.toLoggerString()}")
    val currentFragment = (realNavController.currentDestination as FragmentNavigator.Destination).className
    if (currentFragment == this::class.java.name) {
        realNavController.navigate(action)
    } else {
        // A rejected action goes to Crashlytics as well as Logcat, naming the fragment class that
        // tried to navigate.
        Firebase.crashlytics.log("Navigation error@${this::class.java.name}: Illegal navigation action, navigation controller is not currently at this fragment")
        Log.e(getTAG(), "Illegal navigation action, navigation controller is not currently at this fragment")
    }
}

fun Fragment.safeNavigate(destinationId: Int) {
    val realNavController = SafeNavController(this).realNavController()
    // Only the raw id is logged here, since a destination id carries no arguments.
    Firebase.crashlytics.log("Navigating from ${realNavController.currentDestination?.label} to destination with id $destinationId")
    val currentFragment = (realNavController.currentDestination as FragmentNavigator.Destination).className
    if (currentFragment == this::class.java.name) {
        realNavController.navigate(destinationId)
    } else {
        Firebase.crashlytics.log("Navigation error@${this::class.java.name}: Illegal navigation action, navigation controller is not currently at this fragment")
        Log.e(getTAG(), "Illegal navigation action, navigation controller is not currently at this fragment")
    }
}
