/*
 * Wraps the receiving fragment in a new SafeNavController on every call.
 */
package com.torsarel.precheck.liveness.library.shared.navigation

import androidx.fragment.app.Fragment

fun Fragment.findNavController(): SafeNavController {
    return SafeNavController(this)
}
