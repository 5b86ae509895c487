/*
 * Draws a card-shaped window over the camera preview. A full-size Canvas covers everything except
 * a centred box with four translucent black rectangles, then outlines the box in white, and the
 * caption sits at the top centre. The box is sized from the width alone, so its height follows the
 * card ratio whatever the screen height.
 */
package com.torsarel.r2w.camera.features.overlay

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Darkens the preview around a document-shaped box (ID-1 card proportions, 85.6 x 54 mm) in its
 * centre and shows the text above the box.
 */
class BoxCutoutWithTextOverlay(private val text: String) : IOverlay {

    @Composable
    override fun Overlay(modifier: Modifier) {
        Box(modifier = modifier) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                // Example: on a 1000 x 2000 px canvas the box is 900 px wide and 900*54/85.6 ≈ 568
                // px tall, with left = 50 and top ≈ 716.
                val boxWidth = size.width * 0.9f
                val boxHeight = boxWidth * 54f / 85.6f
                val left = (size.width - boxWidth) / 2
                val top = (size.height - boxHeight) / 2
                val shade = Color.Black.copy(alpha = 0.6f)

                // Four shaded bands leave the box clear.
                drawRect(shade, Offset.Zero, Size(size.width, top))
                // The top and bottom bands span the full width. The side bands span only the box
                // height, so no area is shaded twice and the corners stay evenly dark.
                drawRect(shade, Offset(0f, top + boxHeight), Size(size.width, size.height - top - boxHeight))
                drawRect(shade, Offset(0f, top), Size(left, boxHeight))
                drawRect(shade, Offset(left + boxWidth, top), Size(size.width - left - boxWidth, boxHeight))
                drawRect(Color.White, Offset(left, top), Size(boxWidth, boxHeight), style = Stroke(width = 2.dp.toPx()))
            }

            Text(
                text = text,
                color = Color.White,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .padding(24.dp)
            )
        }
    }
}
