/*
 * Builds the dependency graph and exposes the running application through a static instance. At
 * launch it also picks a certificate pinning config by flavor and sets up notification channels.
 */
package com.torsarel.precheck

import android.app.Application
import android.util.Log
import com.datatheorem.android.trustkit.TrustKit
import com.torsarel.precheck.common.di.components.AppComponent
import com.torsarel.precheck.common.di.components.DaggerAppComponent
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.features.notifications.NotificationPublisher

open class PrecheckApplication : Application() {

    /**
     * Built when the object is constructed, so it already exists when onCreate injects into it.
     */
    val appComponent: AppComponent = DaggerAppComponent.builder().applicationBind(this).build()

    companion object {
        // JvmName keeps this getter from clashing on the JVM with getInstance(); reading it before
        // onCreate assigns it throws.
        @get:JvmName("instance") lateinit var instance: PrecheckApplication
        fun getInstance() = instance
    }

    override fun onCreate() {
        appComponent.inject(this)
        super.onCreate()
        instance = this

        // Initialize TrustKit at the App Launch
        TrustKit.initializeWithNetworkSecurityConfiguration(
            this,
            when {
                // Matches any flavor whose name contains dev anywhere, not only one named exactly
                // that.
                BuildConfig.FLAVOR.contains("dev") -> {
                    R.xml.network_security_config_dev
                }

                else -> {
                    R.xml.network_security_config
                }
            },
        )

        // A NoSuchMethodError is logged and startup continues without the channels.
        try {
            NotificationPublisher.configureNotificationChannels()
        } catch (error: NoSuchMethodError) {
            Log.e(TAG, error.stackTraceToString())
        }
    }

    fun applicationName(): String {
        val applicationInfo = applicationInfo
        val stringId = applicationInfo.labelRes
        // labelRes is 0 when the label is a plain string, so the non-localized label is used
        // instead.
        return if (stringId == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else {
            getString(stringId)
        }
    }

}
