package com.torsarel.r2w.camera.model

import androidx.compose.ui.graphics.Color

/**
 * Labels and colours of the camera screen's buttons: capture on the preview, retake and use on the
 * confirm step, ok on the dialogs. The buttons are filled with brandColor and labelled in
 * actionColor; height is the button row's height in dp.
 */
data class ImageCaptureButtonParams(
    val capture: String,
    val retake: String,
    val use: String,
    val ok: String,
    val brandColor: Color,
    val actionColor: Color,
    val height: Int = 64,
)
