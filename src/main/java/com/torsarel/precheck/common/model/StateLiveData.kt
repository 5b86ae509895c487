/*
 * Wraps each request state in StateData and posts it: loading carries nothing, success carries its
 * data, and error carries its throwable. postValue lets any thread report them.
 */
package com.torsarel.precheck.common.model

import androidx.lifecycle.MutableLiveData

class StateLiveData<T> : MutableLiveData<StateData<T>>() {

    fun postLoading() {
        postValue(StateData(StateData.DataStatus.LOADING))
    }

    fun postSuccess(data: T) {
        postValue(StateData(StateData.DataStatus.SUCCESS, data))
    }

    fun postError(error: Throwable) {
        postValue(StateData(StateData.DataStatus.ERROR, error = error))
    }
}
