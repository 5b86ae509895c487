/*
 * Drives the splash screen: after a fixed wait it either signals onboarding when there is no guest
 * token, or fetches the request for that token and emits its id paired with the token. Progress
 * and outcomes go out through the loading and requestResult LiveData, with the fetch handed to
 * makeRequest.
 */
package com.torsarel.precheck.splash.fragment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R
import com.torsarel.precheck.common.exceptions.RequestException
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.interfaces.RequestViewModel
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.common.model.StateLiveData
import com.torsarel.precheck.common.utilities.KtorfitClient
import com.torsarel.precheck.requests.CandidateRequestException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel : ViewModel(), RequestViewModel<Event<Pair<String, String>>> {
  val navigateToOnboarding = MutableLiveData<Event<Boolean>>()

  override val loading = MutableLiveData<Boolean>()
  override val requestResult = StateLiveData<Event<Pair<String, String>>>()

  fun handleGuestToken(guestToken: String?) {
    loading.postValue(true)
    // The body runs on the IO dispatcher, so every LiveData update inside uses postValue.
    viewModelScope.launch(Dispatchers.IO) {
      // The three-second wait happens before either branch, including the null-token case.
      delay(3000)

      // With no token there is nothing to fetch, so only the onboarding event is posted and
      // requestResult is left untouched.
      if (guestToken == null) {
        navigateToOnboarding.postValue(Event(true))
        return@launch
      }

      Log.i(TAG, "Fetching request with guest token")
      Log.d(TAG, "Resource server URL: https://api.example/")
      makeRequest {
        val requestDto = KtorfitClient.requestService.getRequest(guestToken)
        // Any status other than REQUESTED is reported as already completed: thrown as a request
        // error, so that makeRequest posts the error alone and no navigation event follows it.
        if (requestDto.requestStatus != "REQUESTED") {
          Log.e(TAG, "Error fetching request.")

          val exception = CandidateRequestException(
              PrecheckApplication.instance.getString(R.string.already_completed))
          throw RequestException(exception.message!!, exception)
        }

        // The pair's order, request id then guest token, matches the arguments of
        // actionSplashFragmentToPrecheckNav.
        return@makeRequest Event(Pair(requestDto.id, guestToken))
      }
    }
  }
}
