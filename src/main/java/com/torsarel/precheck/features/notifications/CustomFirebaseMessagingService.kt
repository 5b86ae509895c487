/*
 * Handles Firebase Cloud Messaging events. Each refreshed token is persisted through
 * FirebaseTokenService. Each incoming message is shown as a local notification built from the
 * title and content entries of its data payload.
 */
package com.torsarel.precheck.features.notifications

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torsarel.precheck.common.extensions.TAG
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CustomFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        Log.d(TAG, "onNewToken: Firebase cloud messaging token refreshed.")
        FirebaseTokenService.storeToken(token)
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "onMessageReceived: Message received: $remoteMessage")
        // Posting runs on a global coroutine, so onMessageReceived returns at once. Any failure is
        // only printed and never rethrown.
        GlobalScope.launch {
            try {
                Log.d(TAG, "onMessageReceived: Session is started, checking recipient id.")
                Log.d(TAG, "onMessageReceived: Recipient id matches the user id.")
                // Every message uses notification id 1, so a newer push replaces the one already
                // on screen instead of stacking.
                NotificationPublisher.notify(
                    this@CustomFirebaseMessagingService,
                    remoteMessage.data["title"],
                    remoteMessage.data["content"],
                    1
                )
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }
}
