/*
 * Renders a labeled checkbox with an optional error line below it, as a stateless composable. The
 * caller owns the checked state: it passes isChecked and must update it inside onCheckedChange,
 * because the Checkbox only reports taps. The Column stacks the checkbox row above the error text,
 * so a null errorMessage drops that line entirely.
 */
package com.torsarel.precheck.common.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun PrecheckCheckBox(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    errorMessage: String? = null,
    instruction: String = "Default Text",
    checkBoxSize: Dp = 20.dp,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // checkbox and Instruction in same Row
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Because onCheckedChange is passed straight through, the default {} leaves the box
            // unchanged on every tap, since isChecked never changes.
            Checkbox(
                checked = isChecked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.size(checkBoxSize)
            )

            Text(
                text = instruction,
                modifier = Modifier.padding(start = 12.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.titleSmall
            )
        }

        // Only null hides the error; an empty string still renders an empty line with its 10.dp
        // top padding.
        if (errorMessage != null){
            Text(
                text = errorMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
