/*
 * Covers the two notification paths. A scheduled check reminder is fired by hand, by cancelling
 * its alarm and passing the saved intent to NotificationPublisher. The test then reads the posted
 * notification's channel, text and link, and sees that one alarm is scheduled again. A push
 * message goes through CustomFirebaseMessagingService, which also stores a new token. The push
 * test polls the shadow NotificationManager while idling the main looper until the notification
 * shows up.
 */
package com.torsarel.precheck.features.notifications

import android.app.Application
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.torsarel.precheck.R
import com.torsarel.precheck.landing.LandingFragment
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The reminder alarm, once fired, shows the days left before the check expires and opens the check
 * link; a push message shows its title and content, and a new push token is stored.
 */
@RunWith(AndroidJUnit4::class)
class NotificationsTest {

    /**
     * A getter, so every use reads the current test's application context.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private val notificationManager get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun firedReminderShowsTheDaysLeftAndOpensTheCheckLink() {
        // Five days ahead gives the "5" expected in the body text.
        val expiry = LocalDateTime.now().plusDays(5)
        LocalNotificationService.scheduleNotification(Notification("ABCD1234", NotificationType.CHECK_REMINDER, expiry))
        val alarms = shadowOf(LocalNotificationService.alarmManager)
        // Exactly one alarm must be pending; single() fails if scheduling made none or several.
        val fired = alarms.scheduledAlarms.single().operation!!

        // The alarm fires: the system drops it and its broadcast reaches the app's receiver.
        LocalNotificationService.alarmManager.cancel(fired)
        // The receiver gets the same intent the alarm would have broadcast.
        NotificationPublisher().onReceive(app, shadowOf(fired).savedIntent)

        val shown = notificationManager.allNotifications.single()
        assertEquals(NotificationPublisher.GENERAL_CHANNEL, shown.channelId)
        assertEquals(app.getString(R.string.check_reminder_title), shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals(
            app.getString(R.string.check_reminder_body, "5", expiry.format(NotificationPublisher.CHECK_EXPIRY_TIME_FORMATTER)),
            shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString()
        )
        // Tapping the notification opens the link LandingFragment builds for the same guest token.
        assertEquals(LandingFragment.getURI("ABCD1234"), shadowOf(shown.contentIntent).savedIntent.dataString)
        // The reminder schedules itself again, as the expiry is still days away.
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    @Test
    fun pushMessageShowsAndNewTokenIsStored() {
        val service = Robolectric.setupService(CustomFirebaseMessagingService::class.java)

        service.onNewToken("push-token-1")
        // The token passed to onNewToken can be read back at once through FirebaseTokenService.
        assertEquals("push-token-1", FirebaseTokenService.fcmToken())

        // The title and content travel as data keys in the message bundle.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Your check")
            putString("content", "Please finish your check today.")
        }))
        // The notification is posted only after work the test can't await directly. The loop idles
        // the main looper every 20 ms and gives up after a minute.
        val deadline = System.currentTimeMillis() + 60_000
        while (notificationManager.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val shown = notificationManager.allNotifications.single()
        assertEquals("Your check", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Please finish your check today.", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }
}
