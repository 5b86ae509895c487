/*
 * Builds any requested ViewModel by reflection, passing checkId to a public constructor that takes
 * a single String. A class without such a constructor makes getConstructor throw.
 */
package com.torsarel.precheck.steps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PrecheckStepComponentViewModelFactory(
    private val checkId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructor = modelClass.getConstructor(String::class.java)
        return constructor.newInstance(checkId)
    }
}
