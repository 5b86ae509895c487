package com.torsarel.precheck.steps

import android.app.Application
import android.os.Bundle
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.torsarel.precheck.MainActivity
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.checks.services.TransientCheckData
import com.torsarel.precheck.testing.TestServer
import kotlinx.coroutines.runBlocking

/**
 * The first steps of the check as the tests drive them: a local check made by PrecheckService, the
 * real navigation graph with the step as the check flow's first screen, and waits on the screens.
 */
class StepScreens(private val compose: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>) {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    val timeout = 120_000L
    lateinit var checkId: String

    /**
     * Starts the server and a fresh local check, lets [prepare] add to it, then shows [destination]
     * of the check flow.
     */
    fun open(destination: Int, prepare: suspend (checkId: String) -> Unit = {}) {
        TestServer.start()
        TransientCheckData.apply { forename = null; surname = null; phoneCountryCode = null; contactNumber = null; email = null; dob = null }
        checkId = runBlocking { PrecheckService.instance.createCheckFromRequest(null) }.checkId!!
        runBlocking { prepare(checkId) }
        compose.runOnUiThread {
            val graph = navController().navInflater.inflate(R.navigation.nav_graph)
            graph.setStartDestination(R.id.precheck_nav)
            (graph.findNode(R.id.precheck_nav) as NavGraph).setStartDestination(destination)
            navController().setGraph(graph, Bundle().apply {
                putString("checkId", checkId)
                putString("requestId", "request-1")
                putString("guestToken", TestServer.GUEST_TOKEN)
            })
        }
        waitForDestination(destination)
    }

    fun navController(): NavController =
        (compose.activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    fun waitForDestination(destination: Int) =
        compose.waitUntil(timeout) { navController().currentDestination?.id == destination }

    fun waitFor(text: String) =
        compose.waitUntil(timeout) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    fun click(text: String) {
        compose.waitUntil(timeout) { compose.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
    }

    fun check(): PrecheckEntity = runBlocking { PrecheckService.instance.fetchCheck(checkId) }
}
