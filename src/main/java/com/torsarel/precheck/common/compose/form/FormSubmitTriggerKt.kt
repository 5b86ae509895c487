@file:JvmName("FormSubmitTriggerKt")

package com.torsarel.precheck.common.compose.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun <T> rememberFormSubmitTrigger(): FormSubmitTrigger<T> {
    // Remembered so recomposition keeps the same trigger and its attached scope.
    return remember { FormSubmitTrigger() }
}

/**
 * Use this function to remember the submit form trigger outside of the form.
 */
fun <T> FormScope<T, *>.setSubmitFormTrigger(trigger: FormSubmitTrigger<T>) {
    // Replaces any scope attached earlier.
    trigger.scope = this
}
