/*
 * Holds a value and calls registered callbacks on registration and on each change; equal values
 * are skipped, and callbacks run before value is updated.
 */
package com.torsarel.precheck.liveness.library.mutliplatform

open class Observable<T>(open var value: T? = null) {
    private val observers = mutableListOf<(T?) -> Unit>()

    fun observe(onNewValue: (T?) -> Unit) {
        this.observers.add(onNewValue)
        onNewValue(value)
    }

    open fun postValue(value: T?) {
        if (value == this.value) return
        this.observers.forEach { it(value) }
        this.value = value
    }
}
