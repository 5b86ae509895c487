/*
 * Wraps a view's click listener so that each click first adds a line to the Crashlytics log. It
 * then sends an on_click event with the view id and class name, and only after that calls the
 * given listener. TextViews also report their text.
 */
package com.torsarel.precheck.common.logging

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

fun View.setLoggedOnClickListener(onClickListener: View.OnClickListener?) {
    // Button extends TextView, so buttons take this branch and log their label. ImageButton is not
    // a TextView and falls through to the next check.
    if (this is TextView) {
            this.setOnClickListener {
                Firebase.crashlytics.log("Button clicked: ${this.text}")
                Firebase.analytics.logEvent(AnalyticsEvent.ON_CLICK.eventName) {
                    // The id is sent as a decimal string. A view without an id sends -1, the value
                    // of View.NO_ID.
                    param("view_id", this@setLoggedOnClickListener.id.toString())
                    // The text is read at click time, so a label changed after setup is logged as
                    // it reads then.
                    param("text", this@setLoggedOnClickListener.text.toString())
                    param("view_type", this@setLoggedOnClickListener.javaClass.simpleName)
                }
                // A null listener still installs the logging wrapper, so the view becomes
                // clickable and only logs.
                onClickListener?.onClick(it)
            }
    } else if (this is ImageButton) {
        this.setOnClickListener {
            Firebase.crashlytics.log("ImageButton clicked: ${this.id}")
            Firebase.analytics.logEvent(AnalyticsEvent.ON_CLICK.eventName) {
                param("view_id", this@setLoggedOnClickListener.id.toString())
                param("view_type", this@setLoggedOnClickListener.javaClass.simpleName)
            }
            onClickListener?.onClick(it)
        }
    } else {
        this.setOnClickListener {
            Firebase.crashlytics.log("View clicked: ${this.id}")
            Firebase.analytics.logEvent(AnalyticsEvent.ON_CLICK.eventName) {
                param("view_id", this@setLoggedOnClickListener.id.toString())
                param("view_type", this@setLoggedOnClickListener.javaClass.simpleName)
            }
            onClickListener?.onClick(it)
        }
    }
}
