/*
 * Marks a detected face only by whether it is centered.
 */
package com.torsarel.precheck.liveness.library.movement.face

import com.torsarel.precheck.liveness.library.shared.services.DetectedFace

class CenteredFace(val isCentered: Boolean) : DetectedFace
