/*
 * Lists the retryable actions for the review step, currently only ADVANCE.
 */
package com.torsarel.precheck.steps.review

import com.torsarel.precheck.common.interfaces.RetryableAction

enum class ReviewRetryableAction : RetryableAction {
	ADVANCE
}
