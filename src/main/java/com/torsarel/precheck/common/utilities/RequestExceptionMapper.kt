/*
 * Sorts a thrown error into the app's RequestException: existing ones pass through, IO failures
 * become network errors, and anything else yields null.
 */
package com.torsarel.precheck.common.utilities

import android.util.Log
import com.torsarel.precheck.common.exceptions.RequestException
import com.torsarel.precheck.common.extensions.getTAG
import java.io.IOException

/**
 * Maps from an internal api response error into an external request exception.
 */
class RequestExceptionMapper {
    companion object {
        fun requestExceptionFromResponse(throwable: Throwable): RequestException? {
            Log.d(getTAG(this), "Getting request exception from response.")
            return when (throwable) {
                is RequestException -> {
                    // Returned unchanged, not wrapped again.
                    throwable
                }
                is IOException -> {
                    Log.d(getTAG(this), "Request was an IO exception.")
                    RequestException.networkError(throwable)
                }
                else -> {
                    Log.d(getTAG(this), "Request was something else entirely, don't map it.")
                    // Null covers every other throwable, including runtime errors and coroutine
                    // cancellations.
                    null
                }
            }
        }
    }
}
