package com.torsarel.precheck.common.interfaces

/**
 * Marks an action that a view model can run again once the user has authenticated.
 */
interface RetryableAction
