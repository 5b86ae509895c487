/*
 * Renders a 56dp bottom bar with an optional back button pinned to the left and an optional next
 * button pinned to the right, and disables both while loading is true. The outer Box draws a 4dp
 * shadow band above its own top edge and paints a surface or white background depending on the
 * system dark theme. The inner Box repeats that background and lays out the buttons. Passing null
 * for either ButtonParams leaves that button out.
 */
package com.torsarel.precheck.common.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torsarel.precheck.R
import com.torsarel.precheck.common.buttons.ButtonParams

/**
 * The defaults resolve their labels through stringResource during composition, and their onClick
 * does nothing, so a caller must pass its own params for a tap to have any effect.
 */
@Composable
fun PrecheckBottomBar(
  modifier: Modifier = Modifier,
  next: ButtonParams? = ButtonParams(text = stringResource(R.string.next), onClick = {}),
  back: ButtonParams? = ButtonParams(text = stringResource(R.string.back), onClick = {}),
  loading: Boolean = false,
) {
  // Read once and captured by the draw lambda and both background calls, so the shadow and the
  // fills always agree on the theme.
  val isSystemInDarkTheme = isSystemInDarkTheme()
  Box(
    modifier = modifier
      .height(56.dp)
      .fillMaxWidth()
      .drawWithContent {
        // Content is drawn first so the shadow rect is painted after it. The local size below
        // shadows the draw scope's size, which is why the width is read through this.size.
        drawContent()
        // Soft shadow drawn just above the top edge of the bar
        val size = 4.dp.toPx()
        // The gradient runs from the bar's top edge at y 0, where it is darkest (alpha 0.2 in dark
        // theme, 0.1 in light), up to y -size, where it is transparent. At density 2, size is 8px,
        // so the band covers y -8 to 0.
        drawRect(
          brush = Brush.verticalGradient(
            listOf(
              Color.Black.copy(alpha = if (isSystemInDarkTheme) 0.2f else 0.1f),
              Color.Transparent,
            ),
            startY = 0f,
            endY = -size,
          ),
          topLeft = Offset(0f, -size),
          size = Size(width = this.size.width, height = size),
        )
      }
      .background(
        if (isSystemInDarkTheme) MaterialTheme.colorScheme.surface
        else Color.White
      ),
    contentAlignment = Alignment.TopStart
  ) {
    // Same height as the outer Box, so BottomCenter fills it exactly. Each button overrides the
    // centered alignment with its own CenterStart or CenterEnd.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(56.dp)
        .background(
          if (isSystemInDarkTheme) MaterialTheme.colorScheme.surface
          else Color.White
        )
        .align(Alignment.BottomCenter),
      contentAlignment = Alignment.Center
    ) {
      // The container stays transparent whether the button is enabled or disabled, so while
      // loading only the content colour changes.
      back?.let {
        Button(
          onClick = it.onClick,
          modifier = Modifier
            .wrapContentWidth()
            .padding(horizontal = 8.dp)
            .align(Alignment.CenterStart),
          enabled = !loading,
          shape = RoundedCornerShape(4.dp),
          colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.primary,
            disabledContainerColor = Color.Transparent,
          ),
          contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
        ) {
          Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
          ) {
            // The arrow reuses the label text as its content description.
            Icon(
              modifier = Modifier
                .size(16.dp)
                .align(Alignment.CenterVertically),
              imageVector = Icons.Filled.ArrowBackIosNew,
              contentDescription = it.text,
            )
            // uppercase() applies the root locale, not the device locale.
            Text(
              modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 8.dp),
              text = it.text.uppercase(),
              color = MaterialTheme.colorScheme.primary,
            )
          }
        }
      }
      next?.let {
        // Unlike back, this button uses 16dp outer padding and the Button's default content
        // padding.
        Button(
          onClick = it.onClick,
          modifier = Modifier
            .wrapContentWidth()
            .padding(horizontal = 16.dp)
            .align(Alignment.CenterEnd),
          enabled = !loading,
          shape = RoundedCornerShape(4.dp),
          colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.primary,
            disabledContainerColor = Color.Transparent,
          ),
        ) {
          Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
          ) {
            // The icon is optional here and is drawn to the left of the label when present.
            it.icon?.let { icon ->
              Icon(
                modifier = Modifier
                  .size(16.dp)
                  .align(Alignment.CenterVertically),
                imageVector = icon,
                contentDescription = it.text,
              )
            }
            Text(
              modifier = Modifier.padding(horizontal = 8.dp),
              text = it.text.uppercase(),
              color = MaterialTheme.colorScheme.primary,
            )
          }
        }
      }
    }
  }
}
