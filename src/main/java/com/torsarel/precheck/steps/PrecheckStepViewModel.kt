/*
 * Base for every step view model. The factory fills the three ids before the model is used, and
 * subclasses supply form loading, validation, advancing and one-shot navigation events.
 */
package com.torsarel.precheck.steps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.model.Event

abstract class PrecheckStepViewModel: ViewModel(), LocalAuthViewModel {

    /**
     * Reading any of these ids before the factory assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkId: String
    lateinit var requestId: String
    lateinit var guestToken: String

    abstract val navigateForwards: MutableLiveData<Event<Boolean>>
    abstract val navigateBackwards: MutableLiveData<Event<Boolean>>

    abstract override val loading: MutableLiveData<Boolean>

    abstract fun populateForm()

    abstract fun isValid(): Boolean
    abstract fun isTouched(): Boolean
    abstract fun validate()

    abstract fun advance()
}
