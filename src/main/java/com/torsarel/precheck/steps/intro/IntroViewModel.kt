/*
 * Holds the state of the intro step. fetchCheckRequest loads the request for guestToken into
 * requestResult. createOrLoadCheck then uses that loaded data either to create a local check or to
 * update an existing one, and publishes the check id through localCheckId. An AuthException is
 * reported through authException, tagged with a retry action that retryAction sends back to
 * createOrLoadCheck. The lateinit services must be injected before createOrLoadCheck runs.
 */
package com.torsarel.precheck.steps.intro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.RequestViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.common.model.StateLiveData
import com.torsarel.precheck.common.utilities.KtorfitClient
import com.torsarel.precheck.requests.RequestDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import javax.inject.Inject

open class IntroViewModel(val guestToken: String) : ViewModel(), LocalAuthViewModel,
    RequestViewModel<RequestDTO> {

    @Inject
    lateinit var checkService: PrecheckService

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    override val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    override val authException: MutableLiveData<Event<AuthInterruption?>> = MutableLiveData()
    override val requestResult = StateLiveData<RequestDTO>()
    val localCheckId: MutableLiveData<Event<String?>?> = MutableLiveData()

    val requesterNameText: MutableLiveData<String> = MutableLiveData()


    open fun fetchCheckRequest() {
        requestResult.postLoading()
        // start fetching data from backend
        viewModelScope.launch {
            makeRequest { KtorfitClient.requestService.getRequest(guestToken) }
        }
    }

    fun createOrLoadCheck() {
        loading.postValue(true)
        viewModelScope.launch(dispatcher) {
            try {
                // With no request data loaded yet, loading is cleared and nothing else happens, so
                // fetchCheckRequest must have succeeded first.
                val requestDTO = requestResult.value?.data ?: run {
                    loading.postValue(false)
                    return@launch
                }

                // A null result means there is no stored check, so a new one is built from the
                // request.
                val safeCheck = checkService.fetchExistingCheck()
                if (safeCheck == null) {
                    val newCheck = checkService.createCheckFromRequest(requestDTO)
                    localCheckId.postValue(Event(newCheck.checkId!!))
                    loading.postValue(false)
                } else {
                    // An existing check is kept, and its requested document and component
                    // categories are updated from the current request.
                    checkService.updateCheck(safeCheck.checkId!!, PrecheckService.LocalPrecheckUpdateRequest(
                        requestedDocumentCategories = requestDTO.categoryConfigurations.map { it.toRequestedDocCategoryEntity() },
                        requestedComponentCategories = requestDTO.componentConfigurations.map { it.toRequestComponentConfigEntity() }
                    ))
                    // The id is posted before the image reset runs, so observers may react while
                    // that reset is still in progress.
                    localCheckId.postValue (Event(safeCheck.checkId!!))
                    loading.postValue(false)
                    // Resets image for new upload
                    checkService.updateCheckImageAsNull(safeCheck.checkId!!)
                }
            } catch (e: AuthException) {
                // The CREATE_LOCAL_CHECK tag lets retryAction rerun this method after
                // authentication.
                authException.postValue(Event(AuthInterruption(e, IntroRetryableAction.CREATE_LOCAL_CHECK)))
            }
        }
    }

    override fun retryAction(retryableAction: RetryableAction) {
        // Retry actions of any other type are ignored.
        if (retryableAction is IntroRetryableAction) {
            when (retryableAction) {
                IntroRetryableAction.CREATE_LOCAL_CHECK -> {
                    createOrLoadCheck()
                }
                else -> { }
            }
        }
    }
}
