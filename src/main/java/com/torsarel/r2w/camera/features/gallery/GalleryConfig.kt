package com.torsarel.r2w.camera.features.gallery

/**
 * The gallery choice on the camera screen: the button's label, the message shown in place of the
 * preview when the camera may not be used, the title of the image chooser and the label of the
 * button that leaves the screen.
 */
data class GalleryConfig(
    val buttonText: String,
    val noPermissionMessage: String,
    val chooserTitle: String,
    val cancelText: String,
)
