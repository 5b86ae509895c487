/*
 * Names the two step actions that can be retried: loading the form and advancing.
 */
package com.torsarel.precheck.steps

import com.torsarel.precheck.common.interfaces.RetryableAction

enum class StepRetryableAction : RetryableAction {
    POPULATE_FORM,
    ADVANCE
}
