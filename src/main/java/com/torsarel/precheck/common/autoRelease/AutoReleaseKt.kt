/*
 * Builds an AutoRelease delegate bound to the receiver fragment and callback.
 */
@file:JvmName("AutoReleaseKt")

package com.torsarel.precheck.common.autoRelease

import androidx.fragment.app.Fragment

fun <T, U : Fragment> U.autoRelease(onDestroy: (T)->Unit = {}): AutoRelease<T, U> = AutoRelease(this, onDestroy)
