package com.torsarel.precheck.common.model

/**
 * The state of a request: loading, its data on success, or its error.
 */
class StateData<T>(
    val status: DataStatus,
    val data: T? = null,
    val error: Throwable? = null
) {
    enum class DataStatus {
        SUCCESS,
        ERROR,
        LOADING
    }
}
