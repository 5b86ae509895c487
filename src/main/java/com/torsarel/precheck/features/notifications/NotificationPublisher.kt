/*
 * Receives the alarm broadcasts for scheduled notifications and posts notifications on one general
 * channel. The companion holds the intent extra keys and date formats shared with Notification. It
 * also holds a notify helper used both by alarms and by push messages, and channel setup. On
 * Android 8 and later this setup must run before posting, because notifications there must name an
 * existing channel.
 */
package com.torsarel.precheck.features.notifications

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R
import java.time.format.DateTimeFormatter

/**
 * This receiver will listen for pending intents fired to display notifications.
 */
class NotificationPublisher : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.d(TAG, "onReceive: Received notification!")
        // An intent that cannot be rebuilt is ignored, and nothing is posted.
        val notification = Notification.fromIntent(context, intent)
        notification?.display()
    }

    companion object {
        const val NOTIFICATION_TYPE = "notification_type"
        const val GENERAL_CHANNEL = "GENERAL"
        const val GUEST_TOKEN = "guest_token"
        const val CHECK_EXPIRY = "check_expiry"

        /**
         * Expiry travels through the intent as text at whole-second precision, so the same pattern
         * both formats and parses it.
         */
        val CHECK_EXPIRY_FORMATTER = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")
        val CHECK_EXPIRY_TIME_FORMATTER = DateTimeFormatter.ofPattern("HH:mm")

        private const val TAG = "NotificationPublisher"

        val ACTION_NOTIFY_PRECHECK = "action_notify_precheck"

        fun notify(
            context: Context,
            _title: String?,
            _body: String?,
            id: Int,
            onClickIntent: PendingIntent? = null
        ) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // A null title or body falls back to a string resource instead of failing.
            val emptyText = context.getString(R.string.empty_string)
            val title = _title ?: emptyText
            val body = _body ?: emptyText


            buildNotification(context, title, body)
                .also {
                    if (onClickIntent != null) {
                        it.setContentIntent(onClickIntent)
                    }
                }
                .let {
                    // Posting again with the same id replaces the notification already shown under
                    // that id.
                    notificationManager.notify(id, it.build())
                }
        }

        private fun buildNotification(context: Context, title: String, body: String): NotificationCompat.Builder {
            return NotificationCompat.Builder(context, GENERAL_CHANNEL)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.notification_logo)
        }

        fun configureNotificationChannels() {
            configureGeneralChannel()
        }

        @SuppressLint("ObsoleteSdkInt")
        private fun configureGeneralChannel() {
            // Channels exist only from API 26, so earlier versions skip setup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = "General"
                val descriptionText = "General notifications."
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                // Creating a channel whose id already exists does not add a second one, so this
                // configuration may run more than once.
                val generalChannel = NotificationChannel(GENERAL_CHANNEL, name, importance).apply {
                    description = descriptionText
                }
                val notificationManager =
                    PrecheckApplication.getInstance()
                        .getSystemService(NotificationManager::class.java)!!
                notificationManager.createNotificationChannel(generalChannel)
            }
        }
    }
}
