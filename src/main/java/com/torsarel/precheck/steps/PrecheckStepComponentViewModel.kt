package com.torsarel.precheck.steps

/**
 * A view model of one component of a step, working on the check with this id.
 */
interface PrecheckStepComponentViewModel {
    val checkId: String
}
