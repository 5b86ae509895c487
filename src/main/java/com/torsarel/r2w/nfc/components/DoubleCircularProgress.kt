package com.torsarel.r2w.nfc.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * An outer ring for the data groups read out of the total and an inner ring for the progress
 * within the current group; while searching for the chip, one spinning ring.
 */
@Composable
fun DoubleCircularProgress(
    overallProgress: Int,
    overallTotal: Int,
    dgProgress: Float,
    size: Int,
    searching: Boolean,
    overallColour: Color,
    textColour: Color,
) {
    Box(modifier = Modifier.size(size.dp * 2), contentAlignment = Alignment.Center) {
        if (searching) {
            CircularProgressIndicator(modifier = Modifier.size(size.dp * 2), color = overallColour)
        } else {
            CircularProgressIndicator(
                progress = { if (overallTotal > 0) overallProgress.toFloat() / overallTotal else 0f },
                modifier = Modifier.size(size.dp * 2),
                color = overallColour,
            )
            CircularProgressIndicator(
                progress = { dgProgress },
                modifier = Modifier.size(size.dp * 2).padding(10.dp),
                color = overallColour.copy(alpha = 0.6f),
            )
            Text(text = "$overallProgress/$overallTotal", color = textColour)
        }
    }
}
