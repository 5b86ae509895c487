/*
 * Keeps the latest Firebase messaging token in the app's private shared preferences. storeToken
 * and fcmToken use the same preferences file and key, so a read returns the last stored token, or
 * null if none was ever saved.
 */
package com.torsarel.precheck.features.notifications

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.torsarel.precheck.PrecheckApplication

object FirebaseTokenService {
    private const val KEY_FCM_TOKEN = "firebase-token"
    fun storeToken(fcmToken: String) {
        val prefs: SharedPreferences = PrecheckApplication.getInstance().getSharedPreferences(
            "com.rightcheck",
            MODE_PRIVATE
        )

        with(prefs.edit()) {
            putString(KEY_FCM_TOKEN, fcmToken)
            apply()
        }
    }

    fun fcmToken(): String? {
        val prefs: SharedPreferences = PrecheckApplication.getInstance().getSharedPreferences(
            "com.rightcheck",
            MODE_PRIVATE
        )

        return prefs.getString(KEY_FCM_TOKEN, null)
    }
}
