/*
 * Defines the Overpass font family and the app's Material 3 typography. overpassFamily pairs
 * bundled font resources with weights, and precheckTypography builds a Typography from two flags,
 * dark mode and partner branding, using that family in every style it sets. Headline and body text
 * colours come from the dark or light text constants in Colours. bodySmall instead takes the
 * primary colour of one of four colour schemes, tested in order partner dark, dark, partner light,
 * light, so with both flags true the partner dark scheme wins. headlineSmall leaves font size and
 * line height unspecified rather than fixing them.
 */
package com.torsarel.precheck.resources

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.torsarel.precheck.R

/**
 * Weights run from W100 to W900 but skip W500, which has no file here, so a request for that
 * weight is matched to one of the listed weights.
 */
val overpassFamily = FontFamily(
    Font(R.font.overpass_thin, weight = FontWeight.W100, style = FontStyle.Normal),
    Font(R.font.overpass_extra_light, weight = FontWeight.W200, style = FontStyle.Normal),
    Font(R.font.overpass_light, weight = FontWeight.W300, style = FontStyle.Normal),
    Font(R.font.overpass_regular, weight = FontWeight.W400, style = FontStyle.Normal),
    Font(R.font.overpass_semi_bold, weight = FontWeight .W600, style = FontStyle.Normal),
    Font(R.font.overpass_bold, weight = FontWeight.W700, style = FontStyle.Normal),
    Font(R.font.overpass_extra_bold, weight = FontWeight.W800, style = FontStyle.Normal),
    Font(R.font.overpass_black, weight = FontWeight.W900, style = FontStyle.Normal),
)

// Builds the app typography for the given dark-mode and Experian-branding flags.
val precheckTypography: (Boolean, Boolean) -> Typography = { isDarkMode, isExperianPartner ->
    Typography(
        headlineLarge = TextStyle(
            color = if (isDarkMode) primaryTextDark else primaryTextLight,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = overpassFamily,
            lineHeight = 32.sp,
        ),
        headlineSmall = TextStyle(
            color = if (isDarkMode) primaryTextDark else primaryTextLight,
            fontSize = TextUnit.Unspecified,
            fontWeight = FontWeight.SemiBold,
            fontFamily = overpassFamily,
            lineHeight = TextUnit.Unspecified,
        ),
        bodyLarge = TextStyle(
            color = if (isDarkMode) secondaryTextDark else secondaryTextLight,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = overpassFamily,
            lineHeight = 24.sp,
        ),
        bodyMedium = TextStyle(
            color = if (isDarkMode) secondaryTextDark else secondaryTextLight,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = overpassFamily,
            lineHeight = 24.sp,
        ),
        bodySmall = TextStyle(
            color = if (isDarkMode && isExperianPartner) ExperianDarkColourScheme.primary
                else if (isDarkMode) PrecheckDarkColourScheme.primary
                else if (isExperianPartner) ExperianLightColourScheme.primary
                else PrecheckLightColourScheme.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = overpassFamily,
            lineHeight = 24.sp,
        ),
    )
}
