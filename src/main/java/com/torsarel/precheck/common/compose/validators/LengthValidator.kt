/*
 * Rejects text longer than maxLength; text of exactly maxLength passes, and so does null.
 */
package com.torsarel.precheck.common.compose.validators

class LengthValidator(
    val maxLength: Int,
    val error: Int
) : Validator {
    override fun validate(text: String?): Pair<Int, Array<String>>? {
        return if (text != null && text.length > maxLength) error to arrayOf() else null
    }
}
