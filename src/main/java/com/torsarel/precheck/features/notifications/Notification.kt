/*
 * Describes one notification for a check, keyed by guest token and type, and converts it to and
 * from the broadcast intent that its alarm fires. NotificationPublisher rebuilds it with
 * fromIntent when the alarm arrives. display then posts it and, for reminders, schedules the next
 * one. Title, body and delay are computed on each read, so they follow the current time.
 */
package com.torsarel.precheck.features.notifications

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.landing.LandingFragment
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class Notification(
    val guestToken: String,
    val type: NotificationType,
    val checkExpiryTime: LocalDateTime?,
    val context: Context = PrecheckApplication.getInstance().applicationContext
) {
    /**
     * The type's uID is added to the token hash, so each type for a check gets its own id. The Int
     * sum wraps on overflow.
     */
    val notificationID = getNotificationID(guestToken, type)

    fun getNotificationID(guestToken: String, notificationType: NotificationType): Int =
        guestToken.hashCode() + notificationType.uID

    fun toIntent() = Intent(context, NotificationPublisher::class.java)
        .setAction(NotificationPublisher.ACTION_NOTIFY_PRECHECK + guestToken)
        .putExtra(NotificationPublisher.NOTIFICATION_TYPE, type.uID)
        .putExtra(NotificationPublisher.GUEST_TOKEN, guestToken)
        .also {
            // Expiry is written only when present. fromIntent requires it, so a notification
            // without one is dropped when received.
            if (checkExpiryTime != null) {
                it.putExtra(
                    NotificationPublisher.CHECK_EXPIRY,
                    checkExpiryTime.format(NotificationPublisher.CHECK_EXPIRY_FORMATTER)
                )
            }
        }

    /**
     * The request code and the token-bearing action identify the alarm. Extras are ignored when
     * matching, so cancelNotificationsForCheck can rebuild the alarm with a null expiry.
     * FLAG_UPDATE_CURRENT swaps in the new extras when the alarm is rescheduled.
     */
    fun toPendingIntent() = PendingIntent.getBroadcast(
        context, notificationID, toIntent(),
        FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
    )

    val title: String
        get() = context.getString(type.titleID)

    val secondsUntilDisplay: Int
        get() = when (type) {
            // Expired checks fire at the expiry moment itself. Other types wait their fixed delay;
            // for example, timeDelayMins 30 gives 1800 seconds.
            NotificationType.CHECK_EXPIRED -> LocalDateTime.now().until(checkExpiryTime, ChronoUnit.SECONDS).toInt()
            else -> type.timeDelayMins * 60
        }

    /**
     * Counts calendar-date steps, not 24-hour spans, and swaps the arguments so the earlier time
     * comes first. For example, 23:00 one day to 01:00 the next gives 1. Recursion depth equals
     * the day count.
     */
    fun daysBetween(t1: LocalDateTime, t2: LocalDateTime): Int =
        if (t1 > t2) {
            daysBetween(t2, t1)
        } else if (t1.toLocalDate().plusDays(0) == t2.toLocalDate()) {
            0
        } else {
            1 + daysBetween(t1.plusDays(1), t2)
        }

    val body: String
        get() = when (type) {
            // Reminders require checkExpiryTime. The text receives the days left and the expiry's
            // clock time.
            NotificationType.CHECK_REMINDER -> context.getString(
                type.messageID,
                daysBetween(LocalDateTime.now(), checkExpiryTime!!).toString(),
                checkExpiryTime.format(NotificationPublisher.CHECK_EXPIRY_TIME_FORMATTER)
            )
            else -> context.getString(type.messageID)
        }

    fun reschedule() {
        // Reminders repeat every timeDelayMins only while the next firing would still land before
        // the expiry.
        if (type == NotificationType.CHECK_REMINDER &&
            LocalDateTime.now().plusMinutes(NotificationType.CHECK_REMINDER.timeDelayMins.toLong())
                .compareTo(checkExpiryTime) < 0
        ) {
            LocalNotificationService.scheduleNotification(this)
        }
    }

    val onClickIntent: PendingIntent?
        get() {
            if (type != NotificationType.CHECK_REMINDER) {
                return null
            }
            val uri = LandingFragment.getURI(guestToken)
            return PendingIntent.getActivity(
                context,
                0,
                Intent.parseUri(uri, 0),
                FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
            )
        }

    fun display() {
        NotificationPublisher.notify(context, title, body, notificationID, onClickIntent)
        reschedule()
    }

    companion object {
        fun fromIntent(context: Context, intent: Intent): Notification? {
            val type = NotificationType.fromInt(intent.getIntExtra(NotificationPublisher.NOTIFICATION_TYPE, -1))
            val guestToken = intent.getStringExtra(NotificationPublisher.GUEST_TOKEN)
            val checkExpiry = intent.getStringExtra(NotificationPublisher.CHECK_EXPIRY)
            // All three extras are required. A missing extra, or a type number that fromInt cannot
            // map, yields null.
            return if (type != null && guestToken != null && checkExpiry != null) {
                Notification(
                    guestToken,
                    type,
                    LocalDateTime.parse(
                        checkExpiry,
                        NotificationPublisher.CHECK_EXPIRY_FORMATTER
                    ),
                    context
                )
            } else {
                null
            }
        }
    }
}
