/*
 * Displays a bitmap scaled to fit without cropping. The ImageBitmap wrapper is remembered per
 * bitmap, so it is rebuilt only when a different bitmap is passed, not on every recomposition.
 */
package com.torsarel.r2w.camera.features.photo

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale

/**
 * Shows a photo whole, scaled to fit the space it is given.
 */
@Composable
fun PhotoView(
    bitmap: Bitmap,
    modifier: Modifier = Modifier,
) {
    val image = remember(bitmap) { bitmap.asImageBitmap() }
    Image(
        bitmap = image,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}
