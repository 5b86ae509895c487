package com.torsarel.precheck.common.utilities

import android.os.SystemClock
import android.view.View

import java.util.WeakHashMap

import kotlin.math.abs

/**
 * Abstract class for wrapping [onDebouncedClick]. Use in the same way as usual OnClickListener.
 *
 * Field [minimumIntervalMillis] is intended to specify the minimum interval
 * enforced between two logical clicks.
 *
 * Two or more clicks in rapid succession (close to [minimumIntervalMillis]) constitutes
 * just one logical click.
 *
 * @property minimumIntervalMillis specifies the minimum interval since the previous
 * UI event to the current one, in order for the current one to be considered
 * for further processing.
 */
abstract class DebouncedOnClickListener(private val minimumIntervalMillis: Long = 1000) :
    View.OnClickListener {
    /**
     * Weak keys let discarded views drop out of the map. Keying by view means one shared listener
     * debounces each view separately.
     */
    private val lastClickMap: MutableMap<View, Long> = WeakHashMap()

    abstract fun onDebouncedClick(v: View)

    /**
     * Maps to the [onDebouncedClick] method.
     *
     * **Important:** This method does not mean that Android will respond to every click.
     *  Only for clicks that appear distant enough from its previous click do get processed,
     *  according to the [minimumIntervalMillis] constraint.
     */
    override fun onClick(clickedView: View) {
        val previousClickTimestamp = lastClickMap[clickedView]
        // uptimeMillis never goes backwards and ignores wall-clock changes.
        val currentTimestamp = SystemClock.uptimeMillis()
        // Ignored clicks also refresh the timestamp. With a 1000 ms interval, taps at 0, 600 and
        // 1200 ms fire only once.
        lastClickMap[clickedView] = currentTimestamp

        // A click exactly at the interval is still ignored.
        if (previousClickTimestamp == null ||
            abs((currentTimestamp - previousClickTimestamp)) > minimumIntervalMillis
        ) {
            onDebouncedClick(clickedView)
        }
    }
}
