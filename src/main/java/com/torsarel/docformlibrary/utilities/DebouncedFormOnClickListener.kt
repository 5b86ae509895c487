package com.torsarel.docformlibrary.utilities

import android.os.SystemClock
import android.view.View

/**
 * Passes on a click only when the last one passed on is at least [minimumIntervalMillis] ago, so a
 * double tap does not run an action twice.
 */
abstract class DebouncedFormOnClickListener(
    private val minimumIntervalMillis: Long = 1000
) : View.OnClickListener {

    private var lastClickMillis: Long? = null

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickMillis
        if (last != null && now - last < minimumIntervalMillis) {
            return
        }
        lastClickMillis = now
        onDebouncedClick(v)
    }
}
