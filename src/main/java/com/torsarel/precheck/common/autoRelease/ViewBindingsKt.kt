/*
 * Limits autoRelease to ViewBinding values, dropping the binding when the fragment view dies.
 */
@file:JvmName("ViewBindingsKt")

package com.torsarel.precheck.common.autoRelease

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T: ViewBinding, U : Fragment> U.viewBindings(onDestroy: (T)->Unit = {}): AutoRelease<T, U> = autoRelease(onDestroy)
