/*
 * Opens the check link through StepScreens, checks the intro shows the requester's name, presses
 * next and reads the resulting local check from PrecheckService. The check's names, email and
 * requested categories must match the request, and the name step's navigation arguments must carry
 * its id. Scheduled alarms are read from the shadow of the notification service's AlarmManager,
 * kept only when their intent holds this test's guest token, and reduced to their notification
 * types.
 */
package com.torsarel.precheck.steps.intro

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.features.notifications.LocalNotificationService
import com.torsarel.precheck.features.notifications.NotificationPublisher
import com.torsarel.precheck.features.notifications.NotificationType
import com.torsarel.precheck.steps.StepScreens
import com.torsarel.precheck.testing.TestServer
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The check link opens the intro with the request and its requester; next makes the local check
 * from the request, schedules the reminder and expiry notifications and goes to the name step.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IntroTest {

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @get:Rule
    val steps = StepScreens(compose)

    @Test
    fun linkShowsTheRequestAndNextCreatesTheCheckFromIt() {
        steps.openLink()
        // The welcome text is formatted with "Sam Patel", so this waits for the whole sentence;
        // the next line checks the name also exists as a node of its own.
        steps.waitFor(steps.app.getString(R.string.intro_fragment_welcome_text, "Sam Patel"))
        compose.onNodeWithText("Sam Patel").assertExists()

        steps.click(steps.app.getString(R.string.next).uppercase())
        steps.waitForDestination(R.id.nameCaptureStepFragment)

        // fetchExistingCheck gives null when no check was made, and !! then fails the test.
        val check = runBlocking { PrecheckService.instance.fetchExistingCheck() }!!
        // The id handed to the name step as its checkId argument must be the stored check's.
        assertEquals(check.checkId, steps.navController().currentBackStackEntry?.arguments?.getString("checkId"))
        assertEquals("Ana Maria", check.forename)
        assertEquals("Lopez", check.surname)
        assertEquals("ana.lopez@example.com", check.email)
        assertEquals(listOf("IDVT"), check.requestedDocumentCategories.map { it.documentCategoryId })
        // The service keeps the AlarmManager of the first app of this JVM, as one process keeps one.
        val scheduledTypes = shadowOf(LocalNotificationService.alarmManager).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent }
            .filter { it.getStringExtra(NotificationPublisher.GUEST_TOKEN) == TestServer.GUEST_TOKEN }
            .map { it.getIntExtra(NotificationPublisher.NOTIFICATION_TYPE, 0) }.toSet()
        // Compared as sets, so both types must be scheduled and no other; a type of 0 means the
        // intent had no type extra.
        assertEquals(setOf(NotificationType.CHECK_REMINDER.uID, NotificationType.CHECK_EXPIRED.uID), scheduledTypes)
    }
}
