package com.torsarel.r2w.camera.features.overlay

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Drawn over the camera preview, e.g. a frame to place the subject in.
 */
interface IOverlay {
    @Composable
    fun Overlay(modifier: Modifier)
}
