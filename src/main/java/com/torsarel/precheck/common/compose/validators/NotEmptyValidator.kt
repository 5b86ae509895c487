/*
 * Reports the given error and placeholders when text is null, empty or only whitespace.
 */
package com.torsarel.precheck.common.compose.validators

class NotEmptyValidator(
    private val error: Int,
    private val placeholders: Array<String> = arrayOf()
) : Validator {
    override fun validate(text: String?): Pair<Int, Array<String>>? {
        return if (text == null || text.isBlank()) error to placeholders else null
    }
}
