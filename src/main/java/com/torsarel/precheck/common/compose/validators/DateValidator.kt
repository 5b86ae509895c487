/*
 * Reports an error when text cannot be parsed as a date in the display format; null passes.
 */
package com.torsarel.precheck.common.compose.validators

import com.torsarel.precheck.common.utilities.DateUtils
import java.time.LocalDate

class DateValidator(
    val error: Int
) : Validator {
    override fun validate(text: String?): Pair<Int, Array<String>>? {
        if (text == null) return null

        return try {
            LocalDate.parse(text, DateUtils.displayFormatter)
            null
        } catch (e: Throwable) {
            error to arrayOf()
        }
    }
}
