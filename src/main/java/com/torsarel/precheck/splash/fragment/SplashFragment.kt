/*
 * Splash screen that, unless the device is judged rooted, reads a request id from the hosting
 * activity's deep-link intent and passes it, or null, to the view model's guest-token handling.
 * Observers on the loading, onboarding and request-result streams are dropped on pause and
 * re-attached on resume, so events only drive the UI while it is visible. A request-result pair
 * opens the pre-check graph, and an onboarding event opens onboarding. Intent data is cleared
 * after it is read so the same link is not handled twice.
 */
package com.torsarel.precheck.splash.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.safeNavigate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torsarel.precheck.R
import com.torsarel.precheck.common.autoRelease.viewBindings
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.interfaces.RequestFragment
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.common.utilities.RootUtil
import com.torsarel.precheck.databinding.SplashFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashFragment : LoggingFragment(), RequestFragment<Event<Pair<String, String>>> {

    override val viewModel: SplashViewModel by viewModels()
    private var binding: SplashFragmentBinding by viewBindings()

    /**
     * On dismiss, the screen pops back when it was opened from the landing screen; otherwise it
     * reruns handleRequestId, which now finds no intent data and passes null to the view model.
     */
    override fun showErrorDialog(err: Throwable?, f: Fragment): MaterialAlertDialogBuilder = super.showErrorDialog(err, f).setOnDismissListener {
        activity?.intent?.data  = null // Clear the intent data so the deep link isn't handled again.
        if(isFromUniqueCode()) findNavController().popBackStack()
        else handleRequestId()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SplashFragmentBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Returns false when there is no previous back-stack entry.
     */
    fun isFromUniqueCode(): Boolean {
        val entry = findNavController().previousBackStackEntry
        return entry != null && entry.destination.label == "landing_fragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a rooted device no observers are added and no request is made; only the dialog is
        // shown.
        if (RootUtil().isDeviceRooted()) {
            Log.d(TAG, "Device is rooted!")
            showRootedDeviceDialog(this)
        } else {
            addObservers()
            handleRequestId()
        }
    }

    override fun onPause() {
        super.onPause()
        removeObservers()
    }

    override fun onResume() {
        super.onResume()
        // Removing first stops a second copy of each observer from being attached, for example
        // after onViewCreated has already added them, which would handle each event twice.
        removeObservers()
        addObservers()
    }

    private fun removeObservers() {
        viewModel.loading.removeObservers(viewLifecycleOwner)
        viewModel.navigateToOnboarding.removeObservers(viewLifecycleOwner)
        viewModel.requestResult.removeObservers(viewLifecycleOwner)
    }

    private fun addObservers() {
        addObservers(this) {
            // pair.first is the request id and pair.second the guest token, in the order showCheck
            // takes them.
            it?.contentIfNotHandled?.let { pair ->
                lifecycleScope.launch(Dispatchers.IO) {
                    showCheck(pair.first, pair.second)
                }
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if(loading)
                binding.progressIndicator.show()
            else
                binding.progressIndicator.hide()
        }
        viewModel.navigateToOnboarding.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                lifecycleScope.launch(Dispatchers.IO) {
                    showOnboarding()
                }
            }
        }
    }

    private fun handleRequestId() {
        var requestId: String? = null
        // Only an exact "/complete_a_check" path is read. For example, "/complete_a_check?id=abc"
        // gives "abc". With no id, an error dialog is shown and null is still sent on.
        if(activity?.intent?.data?.encodedPath == "/complete_a_check") {
            Log.d(TAG, "Intent path matches, checking for request id.")
            requestId = activity?.intent?.data?.getQueryParameter("id")
            if (requestId != null) {
                Log.d(TAG, "Request id identifier: $requestId")
            } else {
                Log.d(TAG, "Correct URI but no request id present.")
                showErrorDialog(Exception(getString(R.string.missing_request_id)), this).show()
            }
        }
        try {
            // requireActivity throws IllegalStateException once the fragment is detached; catching
            // it lets the view-model call below still run.
            requireActivity().intent?.data = null // Clear the intent data once it has been read.
        } catch (e: IllegalStateException) {
            Log.d(TAG, "Fragment Already Closed")
        }
        viewModel.handleGuestToken(requestId)
    }

    suspend fun showOnboarding() {
        // Callers launch on Dispatchers.IO, so navigation is switched back to the main thread
        // here.
        withContext(Dispatchers.Main) {
            safeNavigate(SplashFragmentDirections.actionSplashFragmentToOnboardingFragment())
        }
    }

    suspend fun showCheck(requestId: String, guestToken: String) {
        withContext(Dispatchers.Main) {
            safeNavigate(
                SplashFragmentDirections.actionSplashFragmentToPrecheckNav(
                    requestId,
                    guestToken
                )
            )
        }
    }
}
