/*
 * Base fragment that reports its lifecycle. onCreate, onViewCreated, onResume, onPause and
 * onDestroy each call the superclass first. Each then writes a Crashlytics line of the form
 * "<qualified class name> - OnX" and sends the matching AnalyticsEvent with a fragment_name
 * parameter. Subclasses that override these methods must call super to keep the logging.
 */
package com.torsarel.precheck.common.logging

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

abstract class LoggingFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // this::class is the runtime subclass, so the concrete fragment is named. qualifiedName is
        // null for anonymous or local classes. The analytics parameter then falls back to the
        // simple Java class name, while the Crashlytics line reads "null - OnCreate".
        val fragmentName = this::class.qualifiedName
        Firebase.crashlytics.log("$fragmentName - OnCreate")
        Firebase.analytics.logEvent(AnalyticsEvent.ON_CREATE.eventName) {
            param("fragment_name", fragmentName ?: this@LoggingFragment.javaClass.simpleName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentName = this::class.qualifiedName
        Firebase.crashlytics.log("$fragmentName - OnViewCreated")
        Firebase.analytics.logEvent(AnalyticsEvent.ON_VIEW_CREATED.eventName) {
            param("fragment_name", fragmentName ?: this@LoggingFragment.javaClass.simpleName)
        }
    }

    override fun onDestroy() {
        // The event is sent after the framework's onDestroy has run, so it is the last one this
        // fragment reports.
        super.onDestroy()
        val fragmentName = this::class.qualifiedName
        Firebase.crashlytics.log("$fragmentName - OnDestroy")
        Firebase.analytics.logEvent(AnalyticsEvent.ON_DESTROY.eventName) {
            param("fragment_name", fragmentName ?: this@LoggingFragment.javaClass.simpleName)
        }
    }

    override fun onPause() {
        super.onPause()
        val fragmentName = this::class.qualifiedName
        Firebase.crashlytics.log("$fragmentName - OnPause")
        Firebase.analytics.logEvent(AnalyticsEvent.ON_PAUSE.eventName) {
            param("fragment_name", fragmentName ?: this@LoggingFragment.javaClass.simpleName)
        }
    }

    override fun onResume() {
        super.onResume()
        val fragmentName = this::class.qualifiedName
        Firebase.crashlytics.log("$fragmentName - OnResume")
        Firebase.analytics.logEvent(AnalyticsEvent.ON_RESUME.eventName) {
            param("fragment_name", fragmentName ?: this@LoggingFragment.javaClass.simpleName)
        }
    }
}
