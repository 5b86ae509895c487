/*
 * Shows the final success screen of the precheck flow as a Compose view hosted in a fragment. When
 * the fragment is created, it cancels the local notifications for the check named by the
 * guestToken navigation argument, before any view exists. The screen is a themed column with a
 * tinted check icon, a title and a body text. Once the view is created, a back-press callback is
 * registered that finishes the whole activity instead of returning to an earlier step.
 */
package com.torsarel.precheck.steps.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.R
import com.torsarel.precheck.common.logging.LoggingFragment
import com.torsarel.precheck.features.notifications.LocalNotificationService
import com.torsarel.precheck.resources.PrecheckTheme
import com.torsarel.precheck.resources.themeColour

class SuccessFragment : LoggingFragment() {

    /**
     * Read from the fragment's arguments on first access, so it is valid from onCreate onward.
     */
    val args: SuccessFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including when the fragment is recreated, so cancelling must be
        // harmless to repeat for the same token.
        cancelNotifications(args.guestToken)

    }

    fun cancelNotifications(guestToken: String) {
        LocalNotificationService.cancelNotificationsForCheck(guestToken)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code, so no layout inflation takes place and inflater and container
        // go unused.
        return ComposeView(requireContext()).apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                PrecheckTheme {
                    SuccessScreen()
                }
            }
        }
    }

    @Composable
    fun SuccessScreen() {

        // Taken from the composition so strings resolve with the current configuration's
        // resources.
        val context = LocalContext.current

        Column(
            Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // This spacer and the one below share the free height equally, so the icon and title
            // sit in the middle and the body text is pushed to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // The null contentDescription marks the icon as decorative for accessibility services.
            // Clip comes before padding, so the 4 dp inset lies inside the rounded shape.
            Image(
                painter            = painterResource(id = R.drawable.baseline_check_circle_black_48),
                contentDescription = null,
                modifier           = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(48.dp)
                    .clip(MaterialTheme.shapes.medium)
                    .padding(4.dp),
                colorFilter        = ColorFilter.tint(themeColour(R.color.brandPrimary))
            )

            Text(
                text      = context.getString(R.string.success_title),
                modifier  = Modifier
                    .padding(top = 16.dp)
                    .width(300.dp),
                textAlign = TextAlign.Center,
                style     = MaterialTheme.typography.headlineLarge
            )

            Spacer(modifier = Modifier.weight(1f))

            Text(
                text      = context.getString(R.string.success_text),
                modifier  = Modifier.padding(bottom = 32.dp),
                fontStyle = FontStyle.Normal,
                textAlign = TextAlign.Center,
                style     = MaterialTheme.typography.bodyMedium
            )

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here and not in onCreate, because viewLifecycleOwner exists only once the view is
        // created.
        configureButtons()
    }

    private fun configureButtons() {

        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Finishing the activity closes the flow, so back cannot return to steps that are
                // already complete.
                requireActivity().finish()
            }
        }

        // back navigation
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                backPressedCallback
            )
    }

}
