/*
 * Defines the contract for a precheck step screen. It loads navigation args through putArgs,
 * supplies the factory for its view model, and handles forward, backward and guidance actions.
 */
package com.torsarel.precheck.steps

import androidx.lifecycle.ViewModelProvider

import com.torsarel.precheck.common.interfaces.LocalAuthFragment

import unnamed.PrecheckStepFragmentArgs

interface PrecheckStepFragment<U: PrecheckStepViewModel>: LocalAuthFragment<U> {
    var args: PrecheckStepFragmentArgs

    val viewModelFactory: ViewModelProvider.Factory

    fun putArgs()
    fun advance()
    fun navigateBackwards()
    fun showGuidance()
}
