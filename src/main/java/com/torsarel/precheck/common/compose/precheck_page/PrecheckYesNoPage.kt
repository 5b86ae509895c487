/*
 * Shows a precheck page that asks a yes/no question, through two overloads of one composable. The
 * callback overload wraps each lambda in ButtonParams with a localized label and delegates to the
 * ButtonParams overload. That overload passes the title, instruction, progress and back button to
 * PrecheckPage and fills its content slot with the two answer buttons.
 */
package com.torsarel.precheck.common.compose.precheck_page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.torsarel.precheck.R
import com.torsarel.precheck.common.buttons.ButtonParams
import com.torsarel.precheck.common.buttons.PrecheckOutlinedButton

@Composable
fun PrecheckYesNoPage(
    title: String = "Title",
    instruction: String = "Instruction Message",
    progress: Float? = 0.5f,
    onYes: () -> Unit = {},
    onNo: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // The labels are read with stringResource, so this call only works inside composition.
    PrecheckYesNoPage(
        title,
        instruction,
        progress,
        ButtonParams(stringResource(R.string.yes), null, onYes),
        ButtonParams(stringResource(R.string.no), null, onNo),
        ButtonParams(stringResource(R.string.back), null, onBack)
    )
}

@Composable
fun PrecheckYesNoPage(
    title: String = "Title",
    instruction: String = "Instruction Message",
    progress: Float? = 0.5f,
    yesButton: ButtonParams = ButtonParams(stringResource(R.string.yes), onClick = {}),
    noButton: ButtonParams = ButtonParams(stringResource(R.string.no), onClick = {}),
    backButton: ButtonParams = ButtonParams(stringResource(R.string.back), onClick = {}),
) {
    // Both values PrecheckPage passes to the content lambda are ignored, so the row looks the same
    // whatever they hold.
    PrecheckPage(
        title,
        instruction,
        progress,
        null,
        backButton
    ) { _, _ ->
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Equal weights split the width left after the 16 dp gap evenly, with No placed before
            // Yes.
            PrecheckOutlinedButton(modifier = Modifier.weight(1f), params = noButton)
            PrecheckOutlinedButton(modifier = Modifier.weight(1f), params = yesButton)
        }
    }
}
