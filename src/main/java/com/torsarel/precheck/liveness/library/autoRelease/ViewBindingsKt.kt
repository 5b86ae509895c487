/*
 * Narrows autoRelease to ViewBinding values, so bindings are released when the fragment's view is
 * destroyed.
 */
@file:JvmName("ViewBindingsKt")

package com.torsarel.precheck.liveness.library.autoRelease

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding, U : Fragment> U.viewBindings(onDestroy: (T) -> Unit = {}): AutoRelease<T, U> {
    return autoRelease(onDestroy)
}
