package com.torsarel.precheck.common.compose.form.fields

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torsarel.precheck.R

/**
 * Content of the OK button.
 */
internal val `lambda-1`: @Composable RowScope.() -> Unit =
    { androidx.compose.material3.Text(
            stringResource(R.string.ok)) }


/**
 * Content of the cancel button.
 */
internal val `lambda-2`: @Composable RowScope.() -> Unit =
    { androidx.compose.material3.Text(
                stringResource(R.string.cancel)) }
