/*
 * Holds a sample composable that gets an error dialog and shows a literal-text error once it
 * enters composition.
 */
package com.torsarel.precheck.common.compose.errors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

internal val errorDialogSample: @Composable (() -> Unit) =
    {
        val dialog = useErrorDialog()

        LaunchedEffect(true) {
            // The constant key means this runs once per entry into composition, not on each
            // recomposition.
            dialog.errorWithTitleAndMessage(message = "Example error")
        }
    }
