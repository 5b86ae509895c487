package com.torsarel.precheck.common.compose.form

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Use this class to submit the form from outside of the form.
 */
class FormSubmitTrigger<T> {
    var scope: FormScope<T, *>? = null

    /**
     * Omitting inScope builds a fresh IO-dispatcher scope on every call.
     */
    fun triggerSubmission(
        onSuccess: suspend (T) -> Unit = {},
        onFailure: () -> Unit = {},
        onError: (error: Throwable) -> Unit = {},
        inScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    ) {
        // Does nothing until setSubmitFormTrigger has attached a form scope.
        scope?.let {
            it.submit(onSuccess, onFailure, onError, inScope)
        }
    }
}
