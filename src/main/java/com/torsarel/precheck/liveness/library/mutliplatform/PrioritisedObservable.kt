package com.torsarel.precheck.liveness.library.mutliplatform

/**
 * [Observable] which has two internal observables. A "high priority" and a "low priority"
 * observable. The high priority observables value will be preferred over a low priority observables.
 * It's possible to pass multiple high and low priority values here and depending which value changed
 * the [PrioritisedObservable] will decide what value to emit.
 */
class PrioritisedObservable<T>(override var value: T? = null) : Observable<T>(value) {
    private val highPriority = Observable<T>()
    private val lowPriority = Observable<T>(value)

    init {
        // Registering here fires at once with the current value of each inner observable
        // (null for high priority, the initial value for low priority).
        highPriority.observe {
            // When the high-priority value is cleared to null, fall back to whatever low-priority
            // value is held.
            val newValue = it ?: lowPriority.value
            if (newValue != this.value) {
                super.postValue(newValue)
            }

        }
        // Because inner observers run before their own field updates, `highPriority.value` here is
        // the current high-priority value.
        lowPriority.observe {
            val shouldEmit =
                highPriority.value == null      // Is no high priority value present
                        && it != this.value      // has value really changed
            if (shouldEmit) {
                super.postValue(it)     // Emit this change
            }
        }
    }

    fun postHighPriorityValue(value: T?) {
        highPriority.postValue(value)
    }

    fun postLowPriorityValue(value: T?) {
        lowPriority.postValue(value)
    }

    /**
     * Plain posts are routed to the low-priority channel, so they never override a high-priority
     * value.
     */
    override fun postValue(value: T?) {
        postLowPriorityValue(value)
    }
}
