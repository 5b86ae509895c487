/*
 * Checks a share code with whitespace removed: it must be nine characters, start with W or E in
 * either case, and contain only letters or digits.
 */
package com.torsarel.precheck.common.compose.validators

import com.torsarel.precheck.R

class SharecodeValidator : Validator {
    override fun validate(text: String?): Pair<Int, Array<String>>? {
        if (text == null || text.isBlank()) return null

        val noWhitespace = text.filterNot { it.isWhitespace() }
        // Length gets its own error and is checked before the prefix and characters.
        if (noWhitespace.length != 9) return R.string.share_code_nine_chars_error to arrayOf()

        if (noWhitespace.startsWith("W", true) || noWhitespace.startsWith("E", true)) {
            if (noWhitespace.all { it.isLetterOrDigit() }) {
                return null
            }
        }

        return R.string.share_code_not_valid_error to arrayOf()
    }
}
