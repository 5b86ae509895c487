/*
 * Checks a passport number: the length comes first, then a pattern for British or Irish
 * nationality, and any other nationality fails the pattern step.
 */
package com.torsarel.precheck.common.compose.validators

import com.torsarel.precheck.R
import com.torsarel.precheck.steps.work.fields.nationality.PassportNationality

class DocumentNumberValidator(
    val nationality: String?,
    val documentName: String
) : Validator {

    private fun validDocNumber(docNumber: String): Boolean {
        // Combined with the nine-character check, British accepts A12345678 or 123456789, and
        // Irish accepts one letter plus eight digits or two letters plus seven.
        val regex = if (nationality == PassportNationality.BRITISH.code) {
            Regex("[a-zA-Z]?\\d{8,9}")
        } else if (nationality == PassportNationality.IRISH.code) {
            Regex("[a-zA-Z]{1,2}\\d{7,8}")
        } else {
            return false
        }

        return regex.matches(docNumber)
    }

    override fun validate(text: String?): Pair<Int, Array<String>>? {
        text ?: return null

        // A wrong length gets the length error even when the nationality is unknown.
        if (text.length != 9) {
            return R.string.document_number_invalid_length_error to arrayOf(documentName)
        }

        if (!validDocNumber(text)) {
            return R.string.document_number_invalid_error to arrayOf(documentName)
        }

        return null
    }
}
