/*
 * Validates a phone number with libphonenumber, giving one error for text that cannot be parsed
 * and another for parsed numbers that are not valid.
 */
package com.torsarel.precheck.common.compose.validators

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneNumberValidator(
    val invalidError: Int,
    val invalidFormatError: Int
) : Validator {
    override fun validate(text: String?): Pair<Int, Array<String>>? {
        if (text == null) return null

        val util = PhoneNumberUtil.getInstance()

        try {
            // With no default region, only numbers written in international form with a leading +
            // can parse.
            val number = util.parse(text, null)

            return if (util.isValidNumber(number)) null else invalidError to arrayOf()
        } catch (e: NumberParseException) {
            return invalidFormatError to arrayOf()
        }
    }
}
