/*
 * Shows the app logo in two ways, as an image view for XML layouts and as a composable, both
 * drawing R.drawable.logo and labelled with the app name.
 */
package com.torsarel.precheck.common.logo

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.torsarel.precheck.R

/**
 * The app's logo, as a view for the splash layout.
 */
class LogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    init {
        setImageResource(R.drawable.logo)
        // The app name becomes the view's accessibility label and is read once, when the view is
        // built.
        contentDescription = context.getString(R.string.app_name)
    }
}

/**
 * The app's logo, for the Compose screens.
 */
@Composable
fun LogoView(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.logo),
        contentDescription = stringResource(R.string.app_name),
        modifier = modifier,
    )
}
