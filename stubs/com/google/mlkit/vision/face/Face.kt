// Stand-in for ML Kit face detection (stubs/): ML Kit is not served. A Face holds what a run or a
// test hands in: head angles, eye and smile probabilities, and the contours and landmarks found.
package com.google.mlkit.vision.face

class Face(
    val headEulerAngleX: Float = 0f,
    val headEulerAngleY: Float = 0f,
    val leftEyeOpenProbability: Float? = null,
    val rightEyeOpenProbability: Float? = null,
    val smilingProbability: Float? = null,
    private val contours: List<FaceContour> = emptyList(),
    private val landmarks: List<FaceLandmark> = emptyList()
) {
    fun getContour(contourType: Int): FaceContour? = contours.firstOrNull { it.faceContourType == contourType }

    fun getLandmark(landmarkType: Int): FaceLandmark? = landmarks.firstOrNull { it.landmarkType == landmarkType }
}
