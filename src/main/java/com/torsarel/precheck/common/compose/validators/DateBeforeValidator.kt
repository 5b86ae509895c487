/*
 * Checks that a display-format date falls strictly before a fixed date; null passes.
 */
package com.torsarel.precheck.common.compose.validators

import com.torsarel.precheck.common.utilities.DateUtils
import java.time.LocalDate

class DateBeforeValidator(
    val before: LocalDate,
    val error: Int
) : Validator {
    override fun validate(text: String?): Pair<Int, Array<String>>? {
        if (text == null) return null

        // Unparsable text throws here rather than returning an error.
        val date = LocalDate.parse(text, DateUtils.displayFormatter)

        // An equal date also fails.
        return if (!date.isBefore(before)) error to arrayOf() else null
    }
}
