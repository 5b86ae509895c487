/*
 * Asks Google Play whether a newer app version exists and, if Play allows it, starts an immediate
 * update over the given activity.
 */
package com.torsarel.precheck.common.utilities

import android.app.Activity

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

object AppUpdateUtils {
    fun checkForAndStartUpdate(activity: Activity) {
        AppUpdateManagerFactory.create(activity)
            .apply {
                // Runs asynchronously once Play answers; on failure or when no update is
                // available, nothing happens and no result is reported back.
                appUpdateInfo.addOnSuccessListener { info ->
                    // Start an immediate update when one is available
                    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                    ) {
                        startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                    }
                }
            }
    }
}
