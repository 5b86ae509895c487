/*
 * Holds a delegated value only while a fragment's view exists. Setting the value stores it and,
 * once per view, observes the view lifecycle, so ON_DESTROY calls destroy, which hands the value
 * to onDestroy and clears it. Reading throws before any set or after destroy, and isSet tells the
 * two cases apart.
 */
package com.torsarel.precheck.liveness.library.autoRelease

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KProperty

class AutoRelease<T, U : Fragment>(
    var frag: U?,
    var onDestroy: (T) -> Unit = {}
) {

    private var inner: T? = null
    private var isSet = false
    private var initialized = false

    operator fun getValue(fragment: U, property: KProperty<*>): T {
        inner?.let { value ->
            return value
        } ?: run {
            if (!isSet) throw Exception("Binding accessed before set")
            throw Exception("Binding accessed after destroy")
        }
    }

    private fun initDestroyWatcher() {
        // Runs once per view; later sets on the same view keep its observer.
        if (initialized) return else initialized = true
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view, such as
        // before onCreateView.
        try {
            frag?.viewLifecycleOwner?.lifecycle?.addObserver(
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        destroy()
                    }
                }
            )
        } catch (e: IllegalStateException) {
            throw Exception("Cannot set access viewlifecycleowner when there is no view, ensure you are setting the binding when a view is available")
        }
    }

    operator fun setValue(fragment: U, property: KProperty<*>, value: T) {
        frag = fragment
        initDestroyWatcher()
        isSet = true
        inner = value
    }

    fun destroy() {
        inner?.let { onDestroy(it) }
        inner = null
        frag = null
        // Clearing initialized lets a set on the next view register a new observer.
        initialized = false
    }
}
