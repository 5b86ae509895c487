package com.torsarel.precheck.common.interfaces

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.model.Event

/**
 * A view model whose work can be interrupted by an AuthException and retried after authentication.
 */
interface LocalAuthViewModel {
    val loading: MutableLiveData<Boolean>
    val authException: LiveData<out Event<AuthInterruption?>?>

    fun retryAction(retryableAction: RetryableAction)
}
