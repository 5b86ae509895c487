/*
 * Hosts the navigation graph and logs a screen-view analytics event on every destination change.
 * It also starts an app update check, and sends intents that arrive with data while running back
 * to the splash screen.
 */
package com.torsarel.precheck

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.torsarel.precheck.common.utilities.AppUpdateUtils
import com.torsarel.precheck.databinding.MainActivityBinding

class MainActivity : AppCompatActivity() {
    private lateinit var binding: MainActivityBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The listener below uses the destination label as both screen name and class, and its
        // route as location; labels must be Strings or null for the cast to pass.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController.addOnDestinationChangedListener { _, nd, _ ->
            val screenParams = Bundle().apply {
                putString(
                    FirebaseAnalytics.Param.SCREEN_NAME, nd.label as String?
                )
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, nd.label as String?)
                putString(FirebaseAnalytics.Param.LOCATION, nd.route)
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenParams)
        }

        AppUpdateUtils.checkForAndStartUpdate(this)
    }

    override fun onNewIntent(
        intent: Intent
    ) {
        super.onNewIntent(intent)
        // setIntent must come first, because processIntent reads intent, which would otherwise
        // still be the launching one.
        setIntent(intent)
        processIntent()
    }

    private fun processIntent() {
        // Only intents carrying a data URI cause navigation to the splash screen; others are
        // ignored.
        intent.data?.let {
            (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController.navigate(
                R.id.splashFragment
            )
        }
    }
}
