package com.torsarel.precheck.features.notifications

import android.app.AlarmManager
import android.content.Context.ALARM_SERVICE
import android.util.Log
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.common.extensions.TAG

object LocalNotificationService {
    val alarmManager =
        PrecheckApplication.getInstance().applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager

    /**
     * Schedule a notification to be triggered in the future.
     *
     * @param notification The notification which you wish to schedule.
     */
    fun scheduleNotification(notification: Notification) {
        Log.d(TAG, "Scheduling Notification of type ${notification.type.name}")
        // The delay is converted to milliseconds and added to wall-clock time; for example, 90
        // seconds gives now plus 90000 ms.
        val timeToNotify = System.currentTimeMillis() +
                notification.secondsUntilDisplay * 1000L
        val pendingIntent = notification.toPendingIntent()
        // RTC_WAKEUP fires at that wall-clock time even if the device is asleep.
        alarmManager[AlarmManager.RTC_WAKEUP, timeToNotify] = pendingIntent
    }

    /**
     * Cancels all notifications for a given check.
     *
     * @param guestToken The token for the check for which we wish to cancel notifications.
     */
    fun cancelNotificationsForCheck(guestToken: String) {
        Log.d(TAG, "cancelNotificationsForCheck: Cancelling notifications for check with token: $guestToken")
        // Pending intents are matched by request code, action and component, not extras, so one
        // rebuilt with a null expiry cancels the scheduled one.
        for (notificationType in NotificationType.values()) {
            val notification = Notification(
                guestToken,
                notificationType,
                null
            )
            alarmManager.cancel(notification.toPendingIntent())
        }
        Log.d(TAG, "cancelNotificationsForCheck: Notifications cancelled for check with token: $guestToken")
    }
}
