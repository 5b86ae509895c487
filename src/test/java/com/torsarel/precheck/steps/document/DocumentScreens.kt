/*
 * Makes a check and a passport document on the local services, then opens a chosen screen inside
 * the right_to_work graph with the arguments the right-to-work step gives it. open must come
 * first: it starts TestServer, fills formArgs and resets the start destinations of the nav graph
 * so the chosen screen is the first one shown. The other helpers give the tests the NavController,
 * a wait for a destination and a way to run view code on the UI thread.
 */
package com.torsarel.precheck.steps.document

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.torsarel.docformlibrary.model.DocumentFormArguments
import com.torsarel.docformlibrary.model.DocumentLibrary
import com.torsarel.precheck.MainActivity
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.documents.services.DocumentService
import com.torsarel.precheck.testing.TestServer
import kotlinx.coroutines.runBlocking

/**
 * A local check with a new IDVT passport document, and one of the document screens of the real
 * graph (inside right_to_work) opened with it, as the right-to-work step hands it over.
 */
class DocumentScreens(private val compose: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>) {
    /**
     * Wait limit in milliseconds shared by every waitUntil in the document tests.
     */
    val timeout = 120_000L
    /**
     * Set by open; reading it earlier throws.
     */
    lateinit var formArgs: DocumentFormArguments

    fun open(destination: Int, argsBundle: (DocumentFormArguments) -> Bundle) {
        TestServer.start()
        // checkId!! fails the test if the created check has no id.
        val checkId = runBlocking { PrecheckService.instance.createCheckFromRequest(null) }.checkId!!
        val documentId = runBlocking { DocumentService.instance.createDocument("PASSPORT", "IDVT") }
        // An IDVT passport in the RIGHTCHECK library, with the right-to-work step's id as last
        // argument, matching the sender put in the bundle below.
        formArgs = DocumentFormArguments(
            checkId, documentId, "PASSPORT", "IDVT", DocumentLibrary.RIGHTCHECK, R.id.rightToWorkStepFragment
        )
        compose.runOnUiThread {
            // Start destinations are set at three levels, the root to precheck_nav, that to
            // right_to_work and that to the chosen screen, so setGraph lands straight on it.
            val graph = navController().navInflater.inflate(R.navigation.nav_graph)
            graph.setStartDestination(R.id.precheck_nav)
            val precheck = graph.findNode(R.id.precheck_nav) as NavGraph
            precheck.setStartDestination(R.id.right_to_work)
            (precheck.findNode(R.id.right_to_work) as NavGraph).setStartDestination(destination)
            // The bundle becomes the start destination's arguments: the screen's own arguments
            // plus checkId and sender.
            navController().setGraph(graph, argsBundle(formArgs).apply {
                putString("checkId", checkId)
                putInt("sender", R.id.rightToWorkStepFragment)
            })
        }
        // Returns only once the NavController reports the destination, or fails after timeout.
        waitForDestination(destination)
    }

    fun navController(): NavController =
        (compose.activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    fun waitForDestination(destination: Int) =
        compose.waitUntil(timeout) { navController().currentDestination?.id == destination }

    fun <T> onScreen(block: (ComponentActivity) -> T): T {
        var result: T? = null
        // runOnUiThread returns after the block has run, so result is set here; the unchecked cast
        // lets a null T through.
        compose.runOnUiThread { result = block(compose.activity) }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
