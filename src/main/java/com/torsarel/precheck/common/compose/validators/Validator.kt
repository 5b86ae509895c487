/*
 * Null means the text is valid; otherwise the result is an error string id with its format
 * arguments.
 */
package com.torsarel.precheck.common.compose.validators

interface Validator {
    fun validate(text: String?): Pair<Int, Array<String>>?
}
