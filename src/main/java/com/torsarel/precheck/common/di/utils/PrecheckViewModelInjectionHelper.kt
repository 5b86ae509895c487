/*
 * Creates this Fragment's ViewModel of the reified type T, or returns the existing one, using the
 * given factory.
 */
package com.torsarel.precheck.common.di.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> Fragment.injectViewModel(factory: ViewModelProvider.Factory) = ViewModelProvider(this, factory).get(T::class.java)
