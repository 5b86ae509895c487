/*
 * Reports whether two views' on-screen visible rectangles overlap. The result is false if either
 * view has no visible part.
 */
package com.torsarel.precheck.common.extensions

import android.graphics.Rect
import android.view.View

fun View.isIntersectingWith(other: View): Boolean =
    with(Rect()) {
        val visible = getGlobalVisibleRect(this)
        val bounds = Rect()
        visible && other.getGlobalVisibleRect(bounds) && intersect(bounds)
    }
