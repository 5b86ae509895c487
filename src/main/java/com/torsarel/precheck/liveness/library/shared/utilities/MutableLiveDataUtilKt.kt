/*
 * Bridges an Observable into MutableLiveData by registering an observer that posts each converted
 * value. The second overload passes values through unchanged.
 */
package com.torsarel.precheck.liveness.library.shared.utilities

import androidx.lifecycle.MutableLiveData
import com.torsarel.precheck.liveness.library.mutliplatform.Observable

fun <T, U> Observable<T>.toMutableLiveData(
    conversionFunction: (T?) -> U
): MutableLiveData<U> {
    val liveData = MutableLiveData<U>()
    this.observe {
        // postValue accepts calls from any thread and delivers on the main thread, so rapid
        // updates may merge into the last value.
        liveData.postValue(conversionFunction(it))
    }
    return liveData
}

fun <T> Observable<T>.toMutableLiveData(): MutableLiveData<T?> {
    return this.toMutableLiveData { it }
}
