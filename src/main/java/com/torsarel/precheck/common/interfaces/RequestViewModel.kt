/*
 * Runs a suspending request, posting its result or a mapped error to requestResult and clearing
 * loading in every outcome.
 */
package com.torsarel.precheck.common.interfaces

import androidx.lifecycle.MutableLiveData
import com.torsarel.precheck.common.model.StateLiveData
import com.torsarel.precheck.common.utilities.RequestExceptionMapper

interface RequestViewModel<T> {
    val requestResult: StateLiveData<T>
    val loading: MutableLiveData<Boolean>

    suspend fun makeRequest(tryCode: suspend () -> T) {
        try {
            val result = tryCode.invoke()
            requestResult.postSuccess(result)
        } catch (err: Throwable) {
            // Errors the mapper maps to null are rethrown to the caller, but the finally block
            // still clears loading.
            RequestExceptionMapper.requestExceptionFromResponse(err)?.let {
                requestResult.postError(it)
            } ?: throw err
        } finally {
            loading.postValue(false)
        }
    }
}
