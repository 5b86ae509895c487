/*
 * Renders a page heading as one Material 3 headlineLarge text, sized to its content and aligned
 * top-start with 16dp of space above.
 */
package com.torsarel.precheck.common.compose.precheck_page

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PrecheckTitle(
    title: String = "Title"
) {
    // Padding comes after wrapContentSize, so the 16dp sits inside the wrapped, top-start-aligned
    // box rather than around it.
    Text(
        text = title,
        modifier = Modifier
            .wrapContentSize(Alignment.TopStart)
            .padding(top = 16.dp),
        style = MaterialTheme.typography.headlineLarge
    )
}
