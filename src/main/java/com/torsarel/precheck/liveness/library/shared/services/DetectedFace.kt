/*
 * Empty marker type that bounds the face types used in analysis.
 */
package com.torsarel.precheck.liveness.library.shared.services

interface DetectedFace {

}
