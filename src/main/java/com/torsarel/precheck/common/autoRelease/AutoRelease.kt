package com.torsarel.precheck.common.autoRelease

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KProperty

/**
 * Holds a value only while the fragment's view exists; onDestroy gets the value when the view is
 * destroyed, then it is released.
 */
class AutoRelease<T, U : Fragment>(var frag: U?, var onDestroy: (T)->Unit = {}) {
    private var inner: T? = null
    private var isSet = false

    // Watches the view lifecycle of the held fragment and releases the value when the view is destroyed
    private fun initDestroyWatcher() {
        // The observer is registered at most once per view, even if the value is set again.
        if(this@AutoRelease.destroyInit) return
        this@AutoRelease.destroyInit = true
        try {
            frag?.viewLifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _: LifecycleOwner, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    this@AutoRelease.destroy()
                }
            })
        } catch (e: IllegalStateException) {
            throw Exception("Cannot set access viewlifecycleowner when there is no view, ensure you are setting the binding when a view is available")
        }
    }

    operator fun getValue(fragment: U, property: KProperty<*>): T {
        // isSet tells apart a value never set from one already released.
        return inner ?: if (isSet) throw Exception("Binding accessed after destroy") else throw Exception("Binding accessed before set")
    }

    operator fun setValue(fragment: U, property: KProperty<*>, value: T) {
        // Must run while the fragment has a view, or viewLifecycleOwner throws.
        this.frag = fragment
        initDestroyWatcher()
        this.isSet = true
        this.inner = value
    }

    private var destroyInit = false
    fun destroy() {
        // onDestroy is only called when a value is still held.
        inner?.let(onDestroy)
        this.frag = null
        this.inner = null
        this.destroyInit = false
    }
}
