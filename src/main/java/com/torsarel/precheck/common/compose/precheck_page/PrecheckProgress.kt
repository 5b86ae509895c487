/*
 * Draws a full-width, round-capped determinate progress bar when a fraction is given, otherwise a
 * 3 dp blank gap.
 */
package com.torsarel.precheck.common.compose.precheck_page

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * Progress indicator showing precheck progress.
 *
 * @param progress Float indicating precheck progress.
 */
@Composable
fun PrecheckProgress(
    progress: Float? = 0.5F,
    modifier: Modifier = Modifier,
) {
    // Null picks the gap, which is what PrecheckPage passes by default.
    if(progress != null) {
        // Material3 reads the lambda's value as a 0-to-1 fill, so 0.5F fills half the bar.
        LinearProgressIndicator(
            progress = { progress },
            modifier = modifier.fillMaxWidth(),
            strokeCap = StrokeCap.Round,
        )
    } else {
        Spacer(modifier = Modifier.height(3.dp))
    }
}
