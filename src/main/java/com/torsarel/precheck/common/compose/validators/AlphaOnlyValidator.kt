/*
 * Rejects text containing anything other than letters, spaces, hyphens or apostrophes; null
 * passes.
 */
package com.torsarel.precheck.common.compose.validators

class AlphaOnlyValidator(
    val error: Int
) : Validator {
    override fun validate(text: String?): Pair<Int, Array<String>>? {
        return if (text != null && text.any { !it.isLetter() && !(" -’\'".contains(it)) }) {
            error to arrayOf()
        } else null
    }
}
