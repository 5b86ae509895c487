/*
 * Shows the first step of a precheck flow. It fetches a check request for the guest token from the
 * navigation arguments and shows a Compose screen with the requester's name, email and phone
 * number. onViewCreated attaches observers and then asks the view model to fetch. When the request
 * arrives, the fragment schedules local notifications and builds a welcome line, which it posts
 * back into the view model for the screen to display. Next asks the view model to create or load a
 * check, and the local check id it emits leads to name capture. Back pops the stack, and auth
 * interruptions go to the local-auth handling.
 */
package com.torsarel.precheck.steps.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BusinessCenter
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.safeNavigate
import com.torsarel.precheck.R
import com.torsarel.precheck.common.buttons.ButtonParams
import com.torsarel.precheck.common.compose.components.PrecheckBottomBar
import com.torsarel.precheck.common.interfaces.LocalAuthFragment
import com.torsarel.precheck.common.interfaces.RequestFragment
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.common.navigation.findNavController
import com.torsarel.precheck.common.utilities.orNotEntered
import com.torsarel.precheck.common.utilities.plusWeeks
import com.torsarel.precheck.features.notifications.LocalNotificationService
import com.torsarel.precheck.features.notifications.Notification
import com.torsarel.precheck.features.notifications.NotificationType
import com.torsarel.precheck.requests.RequestDTO
import com.torsarel.precheck.resources.grey200
import com.torsarel.precheck.resources.PrecheckTheme
import kotlinx.datetime.toJavaLocalDateTime

class IntroFragment : LoggingFragment(), LocalAuthFragment<IntroViewModel>, RequestFragment<RequestDTO> {

    private val args: IntroFragmentArgs by navArgs()
    /**
     * Assigned in onCreate. Any access before that throws, so only view callbacks and composables
     * that run after onCreate may use it.
     */
    override lateinit var viewModel: IntroViewModel
    /**
     * Nullable because no prompt exists until the LocalAuthFragment side creates one.
     */
    override var biometricPrompt: BiometricPrompt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory takes the guest token, so the view model is bound to one token.
        // ViewModelProvider keeps the same instance across configuration changes of this fragment.
        viewModel = ViewModelProvider(
            this,
            IntroViewModelFactory(args.guestToken)
        )[IntroViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than to window
        // detachment, so the screen is rebuilt with each new view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { PrecheckTheme { IntroScreen() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the fetch starts, on viewLifecycleOwner. They therefore
        // stop when the view is destroyed and attach again for a recreated view.
        addObservers()
        viewModel.fetchCheckRequest()
    }

    @Composable
    fun IntroScreen() {
        // Until the LiveData emits, the loading flag defaults to false and the other two values to
        // null.
        val loading by viewModel.loading.observeAsState(false)
        val requesterNameText by viewModel.requesterNameText.observeAsState()
        val requestResult by viewModel.requestResult.observeAsState()

        Box {
            // Content
            Column {
                // Header (loses available space to BottomBar)
                Column(
                    Modifier
                        .padding(start = 16.dp, top = 60.dp, end = 16.dp, bottom = 16.dp)
                        .weight(1f, true)
                ) {
                    Text(
                        text = stringResource(R.string.intro_fragment_title),
                        style = MaterialTheme.typography.headlineLarge
                    )
                    // requesterNameText is filled only by the requestResult observer in
                    // addObservers, so this shows an empty string until the first result is
                    // formatted.
                    Text(
                        text = requesterNameText ?: "",
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.padding(top = 18.dp, bottom = 16.dp)
                    )
                    // Show requester details
                    val requesterName = requestResult?.data?.requesterName
                    // Each value stays null until a result with data arrives, and RequesterDetails
                    // then shows its not-entered text.
                    val requesterEmail = requestResult?.data?.requesterEmail
                    val requesterContactNumber = requestResult?.data?.requesterContactNumber
                    RequesterDetails(requesterName, requesterEmail, requesterContactNumber)
                }

                // Footer
                PrecheckBottomBar(next = ButtonParams(stringResource(R.string.next), null) {
                    // Does not navigate directly. The view model emits localCheckId, and the
                    // observer in addObservers performs the navigation.
                    viewModel.createOrLoadCheck()
                }, back = ButtonParams(stringResource(R.string.back), null) {
                    navigateBackwards()
                }, loading = loading)
            }

            // Drawn after the Column inside the Box, so the bar overlays the top edge of the
            // content instead of pushing it down.
            if (loading) LinearProgressIndicator(modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter))
        }
    }

    @Composable
    fun RequesterDetails(
        requesterName: String?,
        requesterEmail: String?,
        requesterContactNumber: String?
    ) {
        // Three identical rows, each 60dp tall, with an icon and a value. Every value passes
        // through orNotEntered, so a missing field still takes its row. Every divider is inset
        // 32dp from the start.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp)
        ) {
            //Requester Name
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative: a null contentDescription leaves it out of
                // accessibility, and the text beside it carries the meaning.
                Icon(
                    imageVector = Icons.Default.BusinessCenter,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 16.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = requesterName.orNotEntered(),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp),
                thickness = 1.dp,
                color = grey200
            )
            //Requester Email
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Mail,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 16.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = requesterEmail.orNotEntered(),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp),
                thickness = 1.dp,
                color = grey200
            )
            //Requester PhoneNumber
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Phone,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 16.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = requesterContactNumber.orNotEntered(),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp),
                thickness = 1.dp,
                color = grey200
            )
        }
    }

    /**
     * Registers four observers. The interface's default handling runs first, with a callback that
     * schedules notifications only for a non-null request. Then come forward navigation on a local
     * check id, auth interruption handling, and the welcome text that feeds IntroScreen.
     */
    private fun addObservers() {
        // Default observers handled by interface implementations
        addObservers(this) { requestDTO ->
            if (requestDTO != null) {
                setupNotifications(args.guestToken, requestDTO)
            }
        }
        // Navigate forwards
        viewModel.localCheckId.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { localCheckId ->
                navigateForwards(localCheckId)
            }
        }
        // Handle auth interruptions
        viewModel.authException.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { interruption ->
                handleAuthInterruption(interruption.action)
            }
        }
        // Format the welcome text
        viewModel.requestResult.observe(viewLifecycleOwner) { result ->
            val name = result.data?.requesterName ?: "The Requester"
            // A result without a requester name falls back to "The Requester". getString is safe
            // here because the observer only runs while the view lifecycle is active, so the
            // fragment is attached.
            val welcomeText = getString(R.string.intro_fragment_welcome_text, name)
            // The formatted text goes back into the view model, and IntroScreen reads it through
            // observeAsState.
            viewModel.requesterNameText.postValue(welcomeText)
        }
    }

    /**
     * Replaces, rather than adds to, the notifications for this guest token.
     */
    private fun setupNotifications(guestToken: String, request: RequestDTO) {
        // The due time is one week after the request was created. For example, a request created
        // on day 1 at 10:00 gives day 8 at 10:00.
        val requestDate = request.createdAt.plusWeeks(1)
        // Cancels first, so a second delivery of the request (for example after view recreation)
        // does not leave duplicate notifications scheduled.
        LocalNotificationService.cancelNotificationsForCheck(guestToken)
        LocalNotificationService.scheduleNotification(
            Notification(guestToken, NotificationType.CHECK_EXPIRED, requestDate.toJavaLocalDateTime())
        )
        // The reminder uses the same time as the expiry notification.
        LocalNotificationService.scheduleNotification(
            Notification(guestToken, NotificationType.CHECK_REMINDER, requestDate.toJavaLocalDateTime())
        )
    }

    /**
     * Passes three values on: the check id from the view model, plus the request id and guest
     * token received from this screen's own arguments.
     */
    private fun navigateForwards(checkId: String) {
        safeNavigate(
            IntroFragmentDirections.actionIntroFragmentToNameCaptureFragment(
                checkId,
                args.requestId,
                args.guestToken
            )
        )
    }

    /**
     * Public so the back button's lambda in IntroScreen can call it. Popping returns to whatever
     * destination opened this one.
     */
    fun navigateBackwards() {
        findNavController().popBackStack()
    }

}
