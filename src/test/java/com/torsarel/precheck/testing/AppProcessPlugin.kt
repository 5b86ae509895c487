package com.torsarel.precheck.testing

import com.datatheorem.android.trustkit.TrustKit
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric runs every test's application in one process, where Android gives each its own:
 * before each test's application starts, TrustKit's process-wide instance is cleared, so that
 * PrecheckApplication.onCreate can initialise it again.
 */
class AppProcessPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        TrustKit::class.java.getDeclaredField("trustKitInstance").apply { isAccessible = true }.set(null, null)
    }
}
