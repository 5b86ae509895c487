/*
 * Holds four mouth points and measures the mouth's vertical and horizontal extent from them.
 */
package com.torsarel.precheck.liveness.library.movement.face

import com.torsarel.precheck.liveness.library.Point

data class MouthPositions(
        val mouthTop: Point,
        val mouthBottom: Point,
        val mouthLeft: Point,
        val mouthRight: Point
) {
    /**
     * Signed: top y minus bottom y, e.g. 40 - 52 = -12; no absolute value is taken.
     */
    fun distanceTopBottom(): Float {
        return mouthTop.y - mouthBottom.y
    }

    fun distanceLeftRight(): Float {
        return mouthRight.x - mouthLeft.x
    }
}
