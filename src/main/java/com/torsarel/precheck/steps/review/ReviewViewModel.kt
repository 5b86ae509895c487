/*
 * Runs the review step, which has no form data: populating and advancing only raise the loading
 * flag for a 200 ms delay on the injected dispatcher, and advancing then posts a
 * forward-navigation event. Validation does nothing, so the step always reports valid and
 * untouched, and a retry leads back to advance.
 */
package com.torsarel.precheck.steps.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.steps.PrecheckStepViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReviewViewModel @Inject constructor(
    var dispatcher: CoroutineDispatcher
) : PrecheckStepViewModel(),
    LocalAuthViewModel {

    override val loading          : MutableLiveData<Boolean>            = MutableLiveData(false)
    override val authException    : MutableLiveData<Event<AuthInterruption>> = MutableLiveData()
    override val navigateForwards : MutableLiveData<Event<Boolean>>     = MutableLiveData()
    override val navigateBackwards: MutableLiveData<Event<Boolean>>     = MutableLiveData()

    override fun populateForm() {
        // Posted before the coroutine starts, so observers see loading at once, even if the
        // dispatcher queues the launch.
        loading.postValue(true)

        viewModelScope.launch(dispatcher) {
            delay(200); loading.postValue(false)
        }
    }

    override fun advance() {

        viewModelScope.launch(dispatcher) {

            loading.postValue(true)
            delay(200)
            loading.postValue(false)

            // Posted after loading is cleared, with a new Event on each call, so observers get one
            // navigation per advance.
            navigateForwards.postValue(Event(true))

        }

    }

    override fun retryAction(retryableAction: RetryableAction) {

        // Actions from other steps are ignored here.
        if(retryableAction !is ReviewRetryableAction) {
            return
        }

        when(retryableAction) {
            // ADVANCE is the only case handled, and it reruns the whole advance sequence, delay
            // included.
            ReviewRetryableAction.ADVANCE -> advance()
        }

    }

    override fun validate() {
        // nop
    }

    override fun isTouched(): Boolean {
        return false
    }

    override fun isValid(): Boolean {
        return true
    }

}
