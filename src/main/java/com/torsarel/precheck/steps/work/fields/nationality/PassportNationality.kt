/*
 * Lists the passport nationalities offered in a dropdown, each with a label resource, a
 * three-letter code and a dropdown position.
 */
package com.torsarel.precheck.steps.work.fields.nationality

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torsarel.precheck.R
import com.torsarel.precheck.common.compose.form.utils.DropdownDisplayable

enum class PassportNationality(
    @StringRes val displayName: Int,
    val code: String,
    override val position: Int
) : DropdownDisplayable {
    BRITISH(R.string.british, "GBR", 0),
    IRISH(R.string.irish, "IRL", 1);

    /**
     * The label is resolved through stringResource, so it can only be called during composition.
     */
    @Composable
    override fun getDisplayName(): String = stringResource(id = displayName)
}
