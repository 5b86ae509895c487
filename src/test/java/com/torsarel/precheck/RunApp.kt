/*
 * Records the app's screens under Robolectric with native graphics. A lifecycle callback catches
 * each new MainActivity and the moment the splash's view exists. A polling loop then watches the
 * navigation controller. Whenever the current destination's id differs from the one captured last,
 * the loop lets the screen settle and captures it. Each capture draws the decor view into a
 * numbered PNG and prints the visible texts from both Views and Compose nodes, with duplicates
 * removed.
 */
package com.torsarel.precheck

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torsarel.precheck.splash.fragment.SplashFragment
import com.torsarel.precheck.testing.TestServer
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): runs the app under Robolectric from the launcher's intent, or from
 * the link given with -Dlink=..., against the replacement server (which holds a REQUESTED request
 * for TestServer.GUEST_TOKEN), for -Dseconds (60) at most. Each screen it shows is saved as a PNG
 * in target/screens and its text is printed. Left out of `mvn test` (pom: surefire excludes).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val screens = AppScreens(compose)

    @Test
    fun run() {
        // Started before the launch, so the app's first requests reach the replacement server.
        TestServer.start()
        screens.app.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                // Fires for every MainActivity created, including later ones. capture and
                // navController therefore read the newest activity.
                screens.activity = activity as MainActivity
                // The true flag also registers the callback with child fragment managers, so a
                // SplashFragment hosted inside the NavHostFragment is still seen.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentLifecycleCallbacks() {
                    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                        // Captured as screen 0 as soon as its view exists, independently of the
                        // destination loop below.
                        if (f is SplashFragment) capture(0, "splashFragment")
                    }
                }, true)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // orEmpty turns an absent property into an empty string, so starting from the launcher is
        // the default.
        val link = System.getProperty("link").orEmpty()
        if (link.isEmpty()) {
            screens.launchFromLauncher()
        } else {
            // Unlike AppScreens.launchLink, this intent uses the link exactly as given and adds no
            // BROWSABLE category.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(screens.app, MainActivity::class.java)
            ActivityScenario.launch<MainActivity>(intent).onActivity { screens.activity = it }
        }
        var count = 0
        // The seconds property defaults to 60. For example, -Dseconds=90 ends the loop 90 000 ms
        // after this line. A non-numeric value throws NumberFormatException.
        val end = System.currentTimeMillis() + System.getProperty("seconds", "60").toLong() * 1000
        // -1 matches no destination id, so the first destination found counts as new.
        var shown = -1
        while (System.currentTimeMillis() < end) {
            try {
                // Waits up to two seconds for a new destination. On timeout the loop checks its
                // deadline and waits again, so a screen that stays unchanged is captured only
                // once.
                compose.waitUntil(2_000) { screens.navController().currentDestination?.id != shown }
            } catch (e: ComposeTimeoutException) {
                continue
            }
            // Moves the Compose clock on by a second so the new screen's animations and delayed
            // effects can finish. waitForIdle then lets recomposition settle before the capture.
            compose.mainClock.advanceTimeBy(1_000)
            compose.waitForIdle()
            // With no current destination nothing is captured, and shown keeps its old value.
            val destination = screens.navController().currentDestination ?: continue
            shown = destination.id
            // Files are named from the running count and the destination's resource entry name,
            // for example 01-onboardingFragment.png.
            capture(++count, screens.app.resources.getResourceEntryName(destination.id))
        }
    }

    /** Saves the screen as a PNG in target/screens and prints its text. */
    private fun capture(count: Int, name: String) {
        // The screens property can redirect the output. mkdirs creates the folder when it is
        // missing and leaves existing files in place.
        val out = File(System.getProperty("screens", "target/screens")).apply { mkdirs() }
        val file = File(out, "%02d-%s.png".format(count, name))
        val root = screens.activity.window.decorView
        val metrics = root.resources.displayMetrics
        // A decor view that has not been laid out has width 0, and a bitmap cannot be created with
        // that size. The view is therefore measured and laid out at the display size first.
        if (root.width == 0) {
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY),
            )
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // draw renders the whole View tree into the bitmap. With GraphicsMode NATIVE, Robolectric
        // renders real pixels.
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screen $count: $name (${file.path})")
        (viewTexts(root) + composeTexts()).distinct().forEach { println("   $it") }
    }

    /**
     * Collects the non-blank texts of shown TextViews, depth first, which includes Buttons. A view
     * that is not shown leaves out its whole subtree, and views that are neither TextView nor
     * ViewGroup add nothing.
     */
    private fun viewTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeTexts(): List<String> = try {
        // useUnmergedTree lists each Text node on its own instead of merging it into its parents.
        // A node with several text parts gives one line per part.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
    } catch (e: IllegalStateException) {
        // onAllNodes throws IllegalStateException when there is no Compose hierarchy. Such a
        // screen prints only its View texts.
        emptyList()
    }
}
