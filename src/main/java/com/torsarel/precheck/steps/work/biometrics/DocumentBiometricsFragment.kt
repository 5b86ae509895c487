/*
 * Runs an NFC chip read of an identity document as one step of the flow. onCreate obtains an NFC
 * service, the start button launches a capture using the document number and dates held by the
 * view model, and the service reports back through the NFCDataReader callbacks (start, reading,
 * progress, tag connect/disconnect, stop, finish). Those callbacks write Compose state read by
 * NFCLoadingView and toggle the view-binding buttons, swapping the start button between start and
 * cancel listeners. Failures go through captureError, which reports to Crashlytics, counts
 * failures toward allowing a skip, and either shows a dialog or navigates to the verify-details
 * screen.
 */
package com.torsarel.precheck.steps.work.biometrics

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.safeNavigate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.torsarel.precheck.R
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.interfaces.LocalAuthFragment
import com.torsarel.precheck.common.logging.AnalyticsEvent
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.common.logging.setLoggedOnClickListener
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.FragmentDocumentBiometricsBinding
import com.torsarel.precheck.resources.PrecheckTheme
import com.torsarel.precheck.resources.themeColour
import com.torsarel.precheck.steps.PrecheckStepComponentViewModelFactory
import com.torsarel.r2w.nfc.components.DoubleCircularProgress
import com.torsarel.r2w.nfc.model.BACException
import com.torsarel.r2w.nfc.model.ContextWrapper
import com.torsarel.r2w.nfc.model.EMRTDData
import com.torsarel.r2w.nfc.model.NFCNotEnabledException
import com.torsarel.r2w.nfc.model.NFCProgressItem
import com.torsarel.r2w.nfc.model.NFCReadException
import com.torsarel.r2w.nfc.services.AbstractNFCService
import com.torsarel.r2w.nfc.services.AndroidNFCService
import com.torsarel.r2w.nfc.services.NFCDataReader
import com.torsarel.r2w.nfc.services.getNFCService
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import kotlinx.datetime.toKotlinLocalDate

class DocumentBiometricsFragment : LoggingFragment(), LocalAuthFragment<DocumentBiometricsViewModel>, NFCDataReader {
    private lateinit var binding: FragmentDocumentBiometricsBinding
    override var biometricPrompt: BiometricPrompt? = null
    override lateinit var viewModel: DocumentBiometricsViewModel
    private val args: DocumentBiometricsFragmentArgs by navArgs()
    /**
     * Counts failed reads, except those where NFC is not enabled; it is reset in onViewCreated and
     * compared with minFailureTimesForSkip by canSkip.
     */
    private var failureTimes = 0
    /**
     * Bound to the main looper so the posted capture timeout runs on the UI thread, where it can
     * touch the binding.
     */
    private val captureTimeoutHandler = Handler(Looper.getMainLooper())

    companion object {
        // Two counted failures are needed before canSkip lets the skip (next) button appear.
        const val minFailureTimesForSkip = 2
    }

    /**
     * Stays null when the device has no NFC hardware or service creation threw; every use goes
     * through ?. so those calls do nothing.
     */
    protected var nfcService: AbstractNFCService<*, *, *>? = null

    /**
     * Put on the start button by onReading and by the capture timeout, so the same button cancels
     * a read in progress; onStopCapture swaps it back to startOnClickListener.
     */
    val cancelOnClickListener =
        object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                nfcService?.stopCapture()
            }
        }

    val startOnClickListener =
        object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // Set before the coroutine runs, so it is true even if the launch returns early;
                // the loading observer needs it before showing the skip button.
                viewModel.readAttempted = true
                lifecycleScope.launch {
                    // These three values must already be filled in by populateForm. If any is
                    // null, the coroutine returns and no capture starts.
                    val documentNumber = viewModel.documentNumber.value ?: return@launch
                    val dateOfBirth = viewModel.dateOfBirth.value ?: return@launch
                    val expiryDate = viewModel.expirationDate.value ?: return@launch

                    // The view model holds java.time dates, and they are converted to
                    // kotlinx-datetime dates for the service.
                    nfcService?.startCapture(
                        documentNumber,
                        dateOfBirth.toKotlinLocalDate(),
                        expiryDate.toKotlinLocalDate(),
                    )
                }
            }
        }

    /**
     * Compose state holders shared by the NFC callbacks, which write them on the UI thread, and
     * NFCLoadingView, which reads them; each write triggers recomposition.
     */
    var dgProgressState = mutableFloatStateOf(0.0f)
    var overallProgressState = mutableIntStateOf(0)
    var overallTotalState = mutableIntStateOf(0)
    var readingState = mutableStateOf(false)
    var searchingState = mutableStateOf(false)
    var helperMessageState = mutableStateOf<String?>(null)

    @Composable
    fun NFCLoadingView() {
        // remember hands back the same fragment-owned state object, and reading it through the
        // delegate subscribes this composable to its changes.
        val dgProgress by remember { dgProgressState }
        val overallProgress by remember { overallProgressState }
        val overallTotal by remember { overallTotalState }
        val reading by remember { readingState }
        val searching by remember { searchingState }
        val helperMessage by remember { helperMessageState }
        // Nothing is drawn while reading is false, so onStopCapture, onFinishWithData and
        // onFinishWithError hide the whole progress view by clearing readingState.
        if (reading) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The overall values come from the current data-group index and total, and
                // dgProgress from the current group's progress, all set in onProgress.
                DoubleCircularProgress(
                    overallProgress,
                    overallTotal,
                    dgProgress,
                    65,
                    searching = searching,
                    overallColour = themeColour(R.color.brandPrimary),
                    textColour = MaterialTheme.colorScheme.onBackground,
                )
                helperMessage?.let { message ->
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp),
                        text = message,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is created through a factory keyed to the check id, and the document id
        // is assigned before any view code uses the model.
        val viewModelFactory = PrecheckStepComponentViewModelFactory(args.checkId)
        viewModel = ViewModelProvider(this, viewModelFactory)[
            DocumentBiometricsViewModel::class.java,
        ]
        viewModel.currentDocumentId = args.documentId

        try {
            // Without NFC hardware the error dialog's dismissal calls advance, so the user can
            // still finish the step without a read.
            if (AndroidNFCService.nfcHardwareAvailable(requireContext())) {
                nfcService = getNFCService(
                    this,
                    ContextWrapper(requireContext()),
                )
            } else {
                // This failure is counted, but onViewCreated later resets failureTimes to 0, so it
                // does not count toward canSkip.
                captureError(
                    NFCReadException(getString(R.string.no_nfc_support), null),
                    shouldShowHelp = false,
                    dismissAction = {
                        advance()
                    },
                )
            }
        } catch (e: NullPointerException) {
            // A NullPointerException while creating the service is shown as NFC being busy, and
            // dismissing the dialog pops back instead of advancing.
            captureError(
                NFCReadException(getString(R.string.busy_nfc), e),
                shouldShowHelp = false,
                dismissAction = {
                    findNavController().popBackStack()
                },
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout reads the view model through data binding, and the lifecycle owner lets its
        // LiveData expressions update.
        binding = FragmentDocumentBiometricsBinding.inflate(layoutInflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel

        // The Compose progress view is hosted inside the XML layout and themed by PrecheckTheme.
        binding.contents.nfcStatusView.setContent {
            PrecheckTheme {
                NFCLoadingView()
            }
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Reset whenever the view is recreated, so counted failures do not carry over from an
        // earlier view.
        failureTimes = 0
        configureButtons()
        addObservers()
        viewModel.populateForm()
    }

    private fun configureButtons() {
        // Tied to the view lifecycle; the NFC service is closed before popping so a read does not
        // continue after leaving.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    nfcService?.close()
                    findNavController().popBackStack()
                }
            },
        )

        binding.nextButton.setLoggedOnClickListener(
            object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    // Skipping needs confirmation; "No" only closes the dialog, and "Yes" saves
                    // through advance.
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.biometrics_confirm_skip_title)
                        .setMessage(R.string.biometrics_confirm_skip_body)
                        .setNegativeButton(R.string.no) { _, _ ->
                        }.setPositiveButton(R.string.yes) { _, _ ->
                            advance()
                        }.show()
                }
            },
        )

        binding.contents.needHelpButton.setLoggedOnClickListener(
            object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    // Reading is stopped before the help page opens in another activity.
                    stopNFCService()
                    val address =
                        "https://help.example/space/" +
                            "CAS/2865889308/How+to+Read+Data+-+Biometrics+Capture"
                    val url = Uri.parse(address)
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    startActivity(intent)
                }
            },
        )
        binding.backButton.setLoggedOnClickListener(
            object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    navigateBackwards()
                }
            },
        )
        // The start button begins with the start listener; onReading and onStopCapture swap it.
        binding.contents.startButton.setLoggedOnClickListener(startOnClickListener)
    }

    private fun addObservers() {
        // The event wrapper yields its content only once, so observing it again does not navigate
        // twice; popping to args.sender keeps that destination on the stack.
        viewModel.navigateForwards.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                findNavController().popBackStack(args.sender, false)
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            // The skip button needs all three: not loading, a read already tried, and at least two
            // counted failures.
            binding.nextButton.isVisible = !it && viewModel.readAttempted && canSkip()
        }
        viewModel.authException.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                handleAuthInterruption(it.action)
            }
        }

        // For example, a date of 5 January 2030 becomes "05/01/2030", and a null date becomes an
        // empty string.
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

        viewModel.expirationDate.observe(viewLifecycleOwner) {
            viewModel.expirationDateString.postValue(it?.format(formatter) ?: "")
        }
        viewModel.dateOfBirth.observe(viewLifecycleOwner) {
            viewModel.dateOfBirthString.postValue(it?.format(formatter) ?: "")
        }
    }

    private fun captureError(
        exception: NFCReadException,
        shouldShowHelp: Boolean = true,
        dismissAction: (() -> Unit)? = null,
    ) {
        // The exception is wrapped in a subclass picked by whether the nationality equals "GBR",
        // and the wrapper's message includes the read progress.
        FirebaseCrashlytics.getInstance().recordException(
            if (viewModel.documentNationality.value == "GBR") {
                BritishPassportNFCException(exception)
            } else {
                IrishPassportNFCException(exception)
            },
        )
        val errorMessage: String

        // The NFC-not-enabled branch below shows the help button even when shouldShowHelp is
        // false.
        if (shouldShowHelp) {
            binding.contents.needHelpButton.visibility = View.VISIBLE
            binding.contents.needHelpButton.isEnabled = true
        }

        // Both the exception and its cause are checked. This branch does not increment
        // failureTimes, and it hides the skip button.
        if (exception.cause is NFCNotEnabledException || (exception is NFCNotEnabledException)) {
            binding.contents.needHelpButton.visibility = View.VISIBLE
            binding.contents.needHelpButton.isEnabled = true
            binding.nextButton.visibility = View.GONE
            errorMessage = exception.localizedMessage ?: getString(R.string.no_message)
        } else if (exception.message == "read-error" ||
            exception.message?.contains(
                "tag was lost",
                ignoreCase = true,
            ) == true
        ) {
            // An exact "read-error" message or one containing "tag was lost" in any case, such as
            // "Tag was lost.", gets the generic capture-failed text instead of the raw message.
            failureTimes++
            errorMessage = getString(R.string.biometrics_capture_failed)
        } else {
            // Any other error is counted and shows its own localized message, or a fallback when
            // that is null.
            failureTimes++
            errorMessage = exception.localizedMessage ?: getString(R.string.no_message)
        }

        // A BACException leaves for the verify-details screen with the same arguments, so no
        // dialog appears and dismissAction is never run; the failure count above still changes.
        if (exception is BACException) {
            val action =
                DocumentBiometricsFragmentDirections.actionBiometricCaptureFragmentToVerifyDetailsFragment(
                    checkId = args.checkId,
                    requestId = args.requestId,
                    guestToken = args.guestToken,
                    sender = args.sender,
                    documentId = args.documentId,
                )

            safeNavigate(action)
        } else {
            // The OK button cancels the dialog, and a cancel also fires the dismiss listener, so
            // dismissAction runs however the dialog closes.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.error)
                .setMessage(errorMessage)
                .setCancelable(true)
                .setPositiveButton(R.string.ok) { dialog, which ->
                    dialog.cancel()
                }.setOnDismissListener {
                    dismissAction?.invoke()
                }.show()
        }
    }

    private fun captureComplete() {
        // This dialog cannot be cancelled, so it closes only through OK; the substitute text
        // resource falls back to empty_string when the view model holds none.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.biometrics_capture_finished)
            .setMessage(
                getString(
                    R.string.biometrics_capture_success,
                    getString(
                        viewModel.instructionSubstituteText.value
                            ?: R.string.empty_string,
                    ),
                ),
            ).setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    /**
     * Closes the reader and asks the view model to save. This method does not navigate; navigation
     * is left to the navigateForwards observer.
     */
    fun advance() {
        hideKeyboard()
        stopNFCService()
        viewModel.saveDocument()
    }

    fun navigateBackwards() {
        stopNFCService()
        findNavController().popBackStack()
    }

    private fun stopNFCService() {
        nfcService?.close()
    }

    override fun onStopCapture() {
        // Service callbacks may arrive off the main thread. When the fragment has no activity,
        // activity is null and the whole UI update is skipped.
        activity?.runOnUiThread {
            readingState.value = false
            searchingState.value = false
            helperMessageState.value = null
            binding.contents.startButton.text = getString(R.string.start_reading)
            // The logged start listener is reinstalled because onReading or the timeout may have
            // replaced it with the cancel listener.
            binding.contents.startButton.setLoggedOnClickListener(startOnClickListener)
            binding.contents.startButton.visibility = View.VISIBLE
            binding.contents.needHelpButton.visibility = View.INVISIBLE
            binding.contents.readingDescriptionView.visibility = View.INVISIBLE
            binding.contents.startButton.isEnabled = true
            // Unlike the loading observer, this visibility depends only on the failure count.
            binding.nextButton.isVisible = canSkip()
            binding.contents.needHelpButton.isEnabled = false
            binding.backButton.isEnabled = true
            binding.contents.stepsTextView.visibility = View.VISIBLE
            binding.contents.stepsTextView.text =
                getString(
                    R.string.biometrics_capture_steps,
                    getString(
                        viewModel.instructionSubstituteText.value ?: R.string.empty_string,
                    ),
                )
            // descriptionText alternates between the instructions text here and the steps text in
            // onReading and onStartCapture.
            viewModel.descriptionText.postValue(R.string.biometrics_capture_instructions)
        }
    }

    override fun onFinishWithData(data: EMRTDData) {
        activity?.runOnUiThread {
            readingState.value = false
            try {
                // dataCaptured may throw NFCReadException; then the success dialog and analytics
                // are skipped, and the error takes the same path as a reader failure.
                viewModel.dataCaptured(data)
                captureComplete()
                Firebase.analytics.logEvent(AnalyticsEvent.BIOMETRIC_SCAN_COMPLETE.eventName, null)
            } catch (e: NFCReadException) {
                onFinishWithError(e)
            }
        }
    }

    override fun onFinishWithError(error: NFCReadException) {
        activity?.runOnUiThread {
            readingState.value = false
            // captureError runs before analytics. error_message uses toString(), so a null message
            // is logged as "null".
            Log.e(TAG, "Reading failed.", error)
            captureError(error)
            Firebase.analytics.logEvent(
                AnalyticsEvent.BIOMETRIC_SCAN_ERROR.eventName,
                ParametersBuilder().apply {
                    param("error_type", error.javaClass.simpleName)
                    param("error_message", error.message.toString())
                }.bundle,
            )
        }
    }

    override fun onProgress(nfcProgressItem: NFCProgressItem) {
        activity?.runOnUiThread {
            // For example, an item with currentDGIndex 2, totalDGs 5 and currentDGProgress 0.4
            // sets the three states to 2, 5 and 0.4.
            overallProgressState.intValue = nfcProgressItem.currentDGIndex
            overallTotalState.intValue = nfcProgressItem.totalDGs
            dgProgressState.floatValue = nfcProgressItem.currentDGProgress
        }
    }

    override fun onReading() {
        activity?.runOnUiThread {
            // The chip is now being read, so searching ends, the start button becomes cancel, and
            // back is disabled until onStopCapture.
            helperMessageState.value = getString(R.string.biometrics_dont_move)
            searchingState.value = false
            binding.contents.startButton.text = getString(R.string.cancel_reading)
            binding.contents.startButton.setLoggedOnClickListener(cancelOnClickListener)
            binding.contents.readingDescriptionView.text = getString(R.string.empty_string)
            binding.contents.readingDescriptionView.visibility = View.VISIBLE
            binding.nextButton.isVisible = false
            binding.contents.startButton.isEnabled = true
            binding.contents.needHelpButton.isEnabled = true
            binding.backButton.isEnabled = false
            binding.contents.stepsTextView.visibility = View.GONE
            binding.contents.stepsTextView.setText(R.string.empty_string)
            viewModel.descriptionText.postValue(R.string.biometrics_capture_steps)
        }
    }

    override fun onConnectTag() {
        // Sets the same keep-still message that onReading shows.
        helperMessageState.value = getString(R.string.biometrics_dont_move)
    }

    override fun onDisconnectTag() {
        // Tells the user the tag was lost, with the document-specific substitute text filled in.
        helperMessageState.value =
            getString(
                R.string.biometric_tag_lost_temporary,
                getString(
                    viewModel.instructionSubstituteText.value ?: R.string.empty_string,
                ),
            )
    }

    override fun onStartCapture() {
        activity?.runOnUiThread {
            readingState.value = true
            searchingState.value = true
            // Clears any timeout left from an earlier capture so only the latest one can fire.
            captureTimeoutHandler.removeCallbacksAndMessages(null)
            captureTimeoutHandler.postDelayed({
                // 30000 ms (30 s) after capture starts, if reading is still true, cancel, skip and
                // help are shown; this skip visibility ignores canSkip.
                readingState.value.let {
                    // capture still running after the timeout
                    if (it) {
                        binding.contents.startButton.text = getString(R.string.cancel_reading)
                        binding.contents.startButton.setOnClickListener(cancelOnClickListener)
                        binding.contents.startButton.visibility = View.VISIBLE
                        binding.nextButton.isVisible = true
                        binding.contents.needHelpButton.visibility = View.VISIBLE
                    }
                }
            }, 30000)
            // The start and help buttons stay hidden while searching for the chip, until onReading
            // or the timeout shows them.
            binding.contents.startButton.visibility = View.INVISIBLE
            binding.contents.needHelpButton.visibility = View.INVISIBLE
            binding.contents.readingDescriptionView.text =
                getString(
                    R.string.biometrics_capture_instructions_2,
                    getString(
                        viewModel.instructionSubstituteText.value ?: R.string.empty_string,
                    ),
                )
            binding.contents.readingDescriptionView.visibility = View.VISIBLE
            binding.nextButton.isVisible = false
            binding.contents.startButton.isEnabled = true
            binding.contents.needHelpButton.isEnabled = true
            binding.backButton.isEnabled = false
            binding.contents.stepsTextView.visibility = View.GONE
            binding.contents.stepsTextView.setText(R.string.empty_string)
            viewModel.descriptionText.postValue(R.string.biometrics_capture_steps)
            Firebase.analytics.logEvent(AnalyticsEvent.BIOMETRIC_SCAN_STARTED.eventName, null)
        }
    }

    /**
     * For example, one counted failure gives false and two give true.
     */
    private fun canSkip() = failureTimes >= minFailureTimesForSkip

    /**
     * captureError picks this subclass for any nationality other than "GBR".
     */
    inner class IrishPassportNFCException(cause: Throwable) : NFCLogException(cause)

    inner class BritishPassportNFCException(cause: Throwable) : NFCLogException(cause)

    /**
     * The message is built once, at construction; for example, index 3 and progress 0.5 give "NFC
     * Read Failed at 3 (50.0)% for request <requestId>", and a null service gives "null" and 0.0.
     * Being inner lets it read nfcService and args.
     */
    open inner class NFCLogException(cause: Throwable) : Exception(
        "NFC Read Failed at ${nfcService?.currentNfcProgressItem?.currentDGIndex} " +
            "(${(nfcService?.currentNfcProgressItem?.currentDGProgress ?: 0f) * 100})% " +
            "for request ${args.requestId}",
        cause,
    )
}
