/*
 * Checks that non-blank text equals one of the allowed options, ignoring case; null or blank text
 * passes.
 */
package com.torsarel.precheck.common.compose.validators

import com.torsarel.precheck.R

class InvalidOptionValidator(
    val possibleOptions: List<String>
) : Validator {

    override fun validate(text: String?): Pair<Int, Array<String>>? {
        if (text == null || text.isBlank()) return null

        // An empty option list rejects every non-blank value.
        if (possibleOptions.isEmpty()) return R.string.invalid_dropdown_selection to arrayOf()

        for (option in possibleOptions) {
            if (option.equals(text, true)) return null
        }

        return R.string.invalid_dropdown_selection to arrayOf()
    }
}
