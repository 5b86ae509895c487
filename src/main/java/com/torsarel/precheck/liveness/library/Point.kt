package com.torsarel.precheck.liveness.library

/**
 * A position on the analysed frame, in the detector's pixel coordinates.
 */
data class Point(val x: Float, val y: Float)
