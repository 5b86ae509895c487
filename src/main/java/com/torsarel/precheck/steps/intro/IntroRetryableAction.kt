package com.torsarel.precheck.steps.intro

import com.torsarel.precheck.common.interfaces.RetryableAction

/**
 * Actions of IntroViewModel that can be rerun after a local authentication interruption.
 */
enum class IntroRetryableAction : RetryableAction {
    CREATE_LOCAL_CHECK
}
