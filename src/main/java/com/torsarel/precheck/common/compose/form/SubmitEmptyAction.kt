package com.torsarel.precheck.common.compose.form

/**
 * An empty [Function0] submit action.
 */
internal data object SubmitEmptyAction : () -> Unit {
    /**
     * Does nothing; as a data object, all uses share one instance.
     */
    override fun invoke() {
        // nothing to see here...
    }
}
