/*
 * Requires the whole text to match the pattern; null is matched as an empty string, so it may
 * fail.
 */
package com.torsarel.precheck.common.compose.validators

import java.util.regex.Pattern

open class RegexValidator(
    private val pattern: Pattern,
    private val error: Int
) : Validator {

    override fun validate(text: String?): Pair<Int, Array<String>>? {
        return if (pattern.matcher(text ?: "").matches()) null else error to arrayOf()
    }
}
