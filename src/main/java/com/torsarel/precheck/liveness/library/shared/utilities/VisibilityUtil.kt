/*
 * Maps the shared Visibility enum onto Android View visibility constants.
 */
package com.torsarel.precheck.liveness.library.shared.utilities

import android.view.View

import com.torsarel.precheck.liveness.library.mutliplatform.Visibility

fun Visibility.toAndroidVisibility(): Int = when (this) {
    Visibility.GONE -> View.GONE
    Visibility.VISIBLE -> View.VISIBLE
}
