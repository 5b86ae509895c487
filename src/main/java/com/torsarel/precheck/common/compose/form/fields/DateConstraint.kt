package com.torsarel.precheck.common.compose.form.fields

import androidx.annotation.StringRes
import java.time.LocalDate

/**
 *
 * @property error Resource id for a String that contains an error message if [date] is not valid
 */
class DateConstraint(
    val date: LocalDate,
    @StringRes val error: Int,
)
