package com.torsarel.precheck.steps.intro

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torsarel.precheck.MainActivity
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.testing.TestServer
import kotlinx.coroutines.runBlocking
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
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IntroTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private val timeout = 120_000L

    @Test
    fun linkShowsTheRequestAndNextCreatesTheCheckFromIt() {
        TestServer.start()
        val link = Uri.parse("https://checks.example/complete_a_check?id=${TestServer.GUEST_TOKEN}")
        val scenario = ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_VIEW, link).setClass(app, MainActivity::class.java))
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        val navController: () -> NavController = {
            (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        }

        compose.waitUntil(timeout) { navController().currentDestination?.id == R.id.introFragment }
        val welcome = app.getString(R.string.intro_fragment_welcome_text, "Sam Patel")
        compose.waitUntil(timeout) { compose.onAllNodes(hasText(welcome)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sam Patel").assertExists()

        val next = app.getString(R.string.next).uppercase()
        compose.waitUntil(timeout) { compose.onAllNodes(hasText(next) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(next).performClick()
        compose.waitUntil(timeout) { navController().currentDestination?.id == R.id.nameCaptureStepFragment }

        val check = runBlocking { PrecheckService.instance.fetchExistingCheck() }!!
        assertEquals(check.checkId, navController().currentBackStackEntry?.arguments?.getString("checkId"))
        assertEquals("Ana Maria", check.forename)
        assertEquals("Lopez", check.surname)
        assertEquals("ana.lopez@example.com", check.email)
        assertEquals(listOf("RIGHT_TO_WORK"), check.requestedDocumentCategories.map { it.documentCategoryId })
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(2, alarms.size)
        scenario.close()
    }
}
