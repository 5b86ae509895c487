/*
 * Creates an AutoRelease delegate bound to this fragment, with an optional cleanup callback.
 */
@file:JvmName("AutoReleaseKt")

package com.torsarel.precheck.liveness.library.autoRelease

import androidx.fragment.app.Fragment

fun <T, U : Fragment> U.autoRelease(onDestroy: (T) -> Unit = {}): AutoRelease<T, U> {
    return AutoRelease(this, onDestroy)
}
