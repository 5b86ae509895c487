/*
 * Shows an optional form-field error as full-width text in the theme's error color, with normal
 * weight. The message comes from a pair of string resource id and format arguments. When the pair
 * is null, nothing is drawn.
 */
package com.torsarel.precheck.common.compose.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

internal class GenericOutlinedEntryErrorContent(private val error: Pair<Int, Array<String>>?) {
    @Composable
    operator fun invoke() {
        if (error != null) {
            val modifier = Modifier.fillMaxWidth()
            val (stringId, arguments) = error
            // The array is spread as varargs, so each element fills the matching format
            // placeholder of the resource in order.
            val errorMessage = stringResource(stringId, *arguments)
            Text(
                text = errorMessage,
                modifier = modifier,
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
