/*
 * Provides SAVE_DOCUMENT as a RetryableAction, which DocumentCaptureViewModel.retryAction ignores.
 */
package com.torsarel.precheck.steps.work

import com.torsarel.precheck.common.interfaces.RetryableAction

enum class DocumentRetryableAction : RetryableAction {
    SAVE_DOCUMENT
}
