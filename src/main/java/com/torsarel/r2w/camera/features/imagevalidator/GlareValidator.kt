package com.torsarel.r2w.camera.features.imagevalidator

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refuses a picture with glare: a reflection burns part of the picture to white, so a share of its
 * pixels above MAX_GLARE_SHARE at or over the brightness GLARE_LEVEL (0-255) counts as glare.
 */
open class GlareValidator(
    override val title: String,
    override val message: String,
) : IImageValidator {

    override suspend fun validate(image: Bitmap): Boolean = withContext(Dispatchers.Default) {
        val values = Luminance(image).values
        val glaring = values.count { it >= GLARE_LEVEL }
        glaring.toDouble() / values.size <= MAX_GLARE_SHARE
    }

    private companion object {
        const val GLARE_LEVEL = 250
        const val MAX_GLARE_SHARE = 0.03
    }
}
