/*
 * Holds the faces found by one analysis, covariant in the face type.
 */
package com.torsarel.precheck.liveness.library.shared.services

data class FacialAnalysisResult<out T : DetectedFace>(val faces: List<T>)
