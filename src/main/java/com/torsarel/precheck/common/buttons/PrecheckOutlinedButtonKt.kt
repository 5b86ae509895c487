/*
 * Draws a fixed-height outlined Material 3 button whose label comes from ButtonParams, shown
 * uppercase in the theme's primary color.
 */
@file:JvmName("PrecheckOutlinedButtonKt")

package com.torsarel.precheck.common.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Called without arguments, it renders a YES button whose click does nothing.
 */
@Composable
fun PrecheckOutlinedButton(
    params: ButtonParams = ButtonParams(text = "Yes", onClick = {}),
    modifier: Modifier = Modifier
) {
    // The 36dp height is appended to the caller's modifier, and zero content padding leaves the
    // label the whole button area.
    OutlinedButton(
        onClick = params.onClick,
        modifier = modifier.height(36.dp),
        shape = RoundedCornerShape(4.dp),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            text = params.text.uppercase(),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
    }
}
