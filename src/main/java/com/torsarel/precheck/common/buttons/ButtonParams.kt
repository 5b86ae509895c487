/*
 * Holds a button's label, optional vector icon and click handler.
 */
package com.torsarel.precheck.common.buttons

import androidx.compose.ui.graphics.vector.ImageVector

data class ButtonParams(
    val text: String,
    val icon: ImageVector? = null,
    val onClick: () -> Unit,
)
