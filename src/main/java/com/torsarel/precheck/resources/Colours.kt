/*
 * Holds the app's colour constants as Compose Color values written as 0xAARRGGBB longs: base
 * purples, teals and greys, light and dark sets for text, item backgrounds and borders,
 * capture-frame colours, and two brand sets, each with primary, variant and light shades.
 */
package com.torsarel.precheck.resources

import androidx.compose.ui.graphics.Color

val purple200 = Color(0xFFBB86FC)
val purple500 = Color(0xFF6200EE)
val purple700 = Color(0xFF3700B3)
val teal200 = Color(0xFF03DAC5)
val teal700 = Color(0xFF018786)
val black = Color(0xFF000000)
val white = Color(0xFFFFFFFF)
val grey66 = Color(0xFF9E9E9E)
val grey200 = Color(0xFFEEEEEE)
val grey400 = Color(0xFFBDBDBD)

val captureFrameColour = Color(0xFF818181)
val captureFrameBackground = Color(0xFF000000)
/**
 * Alpha 00 makes this fully invisible whatever its RGB part; every other constant here has alpha
 * FF and is fully opaque.
 */
val transparent = Color(0x00FFFFFF)
val primaryTextLight = Color(0xFF303030)
val secondaryTextLight = Color(0xFF5A5A5A)
val itemBackgroundLight = Color(0xFFFFFFFF)
val itemBorderLight = Color(0xFFE1E1E1)

/**
 * The dark item set swaps the light one's background and uses white borders instead of light grey.
 */
val primaryTextDark = Color(0xFFFFFFFF)
val secondaryTextDark = Color(0xFFB8B8B8)
val itemBackgroundDark = Color(0xFF000000)
val itemBorderDark = Color(0xFFFFFFFF)

val brandPrimaryRightcheck = Color(0xFF5CCA11)
val brandPrimaryVariantRightcheck = Color(0xFF52B90B)
val brandLightRightcheck = Color(0xFFDEF3CF)
val brandPrimaryExperian = Color(0xFF024984)
/**
 * Same value as the brand primary on the line above, so primary and variant look identical for
 * this brand.
 */
val brandPrimaryVariantExperian = Color(0xFF024984)
val brandLightExperian = Color(0xFF0065B8)
