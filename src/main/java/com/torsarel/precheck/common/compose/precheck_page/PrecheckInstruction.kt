/*
 * Renders one instruction string as Material 3 large body text.
 */
package com.torsarel.precheck.common.compose.precheck_page

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Callers that pass no argument get the literal text "Body".
 */
@Composable
fun PrecheckInstruction(
  instruction: String = "Body",
) {
    // wrapContentSize lets the text measure smaller than any minimum size its parent forces, and
    // places it at the top start of that space.
    Text(
        text = instruction,
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.wrapContentSize(align = Alignment.TopStart)
    )
}
