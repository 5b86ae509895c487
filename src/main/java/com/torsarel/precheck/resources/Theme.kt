/*
 * Defines light and dark colour schemes for two brand palettes and builds the app theme from one
 * of the two "Precheck" schemes, chosen from the dark-mode flag. PrecheckTheme also tints the
 * hosting activity's status bar and then hands the scheme and typography to MaterialTheme. The
 * button and divider helpers below read colours from that ambient MaterialTheme or from colour
 * resources, so they are meant to be called inside PrecheckTheme.
 */
package com.torsarel.precheck.resources

import android.app.Activity
import android.content.ContentValues.TAG
import android.util.Log
import androidx.annotation.ColorRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.torsarel.precheck.R

val ExperianLightColourScheme: ColorScheme = lightColorScheme(
    primary = brandPrimaryExperian,
    onPrimary = white,

    secondary = brandPrimaryVariantExperian,
    tertiary = brandPrimaryExperian,
    onTertiary = white,
    background = white,
)

val ExperianDarkColourScheme: ColorScheme = darkColorScheme(
    primary = brandPrimaryExperian,
    onPrimary = white,

    secondary = brandPrimaryVariantExperian,
    tertiary = brandPrimaryExperian,
    onTertiary = black,
    background = black,
)

val PrecheckLightColourScheme: ColorScheme = lightColorScheme(

    primary = brandPrimaryRightcheck,
    onPrimary = white,

    secondary = brandPrimaryVariantRightcheck,
    tertiary = brandPrimaryRightcheck,
    onTertiary = white,
    background = white,
)

val PrecheckDarkColourScheme: ColorScheme = darkColorScheme(
    primary = brandPrimaryRightcheck,
    onPrimary = white,

    secondary = brandPrimaryVariantRightcheck,
    tertiary = brandPrimaryRightcheck,
    onTertiary = black,
    background = black,
)

@Composable
fun PrecheckTheme(useDarkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // The flag defaults to the system dark-mode setting, so with no argument a device in dark mode
    // gets PrecheckDarkColourScheme and any other device gets the light one.
    val colourScheme = when {
        useDarkTheme -> PrecheckDarkColourScheme

        else -> PrecheckLightColourScheme
    }

    Log.d(TAG, if (useDarkTheme) "c" else "d")
    val view = LocalView.current
    // Edit mode is true in layout previews, where the view's context may not be an Activity;
    // skipping this block keeps the cast below from running there.
    if (!view.isInEditMode) {
        // Tint the hosting activity's status bar to match the theme
        SideEffect {
            // This requires the view's context to be an Activity; any other context throws a
            // ClassCastException here.
            val window = (view.context as Activity).window
            window.statusBarColor = colourScheme.secondary.toArgb()
            // The bar is the same light green in both themes, so its icons are dark in both.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
        }
    }

    MaterialTheme(
        colorScheme = colourScheme,
        typography = precheckTypography(
            useDarkTheme,
            false,
        ),
        content = content
    )
}

@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, text: String) {
    // This resolves to the material3 Button, because this file's Button takes no elevation, colors
    // or shape parameters.
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation =  ButtonDefaults.buttonElevation(5.dp),
        colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.tertiary, MaterialTheme.colorScheme.onTertiary),
        shape = ButtonDefaults.textShape,
        content = { Text(text = text, color = themeColour(R.color.brandPrimary)) }
    )
}

@Composable
fun ButtonInverse(onClick: () -> Unit, modifier: Modifier = Modifier, text: String) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = true,
        elevation =  ButtonDefaults.buttonElevation(5.dp),
        colors = ButtonDefaults.buttonColors(Color.White, themeColour(R.color.brandPrimary)),
        shape = RoundedCornerShape(4.dp),
        content = { Text(text = text, color = themeColour(R.color.brandPrimary)) }
    )
}
@Composable fun Line(modifier: Modifier = Modifier, color: Color) = HorizontalDivider(
    modifier = modifier,
    thickness = 1.dp,
    color = color
)
/**
 * The resource is read through the current context, so a colour defined separately for night mode
 * follows the device configuration, not the useDarkTheme flag.
 */
@Composable
fun themeColour(@ColorRes colour: Int): Color = Color(ContextCompat.getColor(LocalContext.current, colour))
