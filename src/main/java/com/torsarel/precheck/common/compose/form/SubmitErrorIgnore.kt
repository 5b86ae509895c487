package com.torsarel.precheck.common.compose.form

/**
 * An ignoring [Function1] error.
 */
internal data object SubmitErrorIgnore : (Throwable) -> Unit {
    /**
     * Drops the throwable without logging, rethrowing or changing any state.
     */
    override fun invoke(it: Throwable) {
        // nothing to see here.
    }
}
