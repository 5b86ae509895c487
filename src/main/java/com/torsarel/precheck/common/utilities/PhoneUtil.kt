/*
 * Checks with libphonenumber that a string is a valid number whose country code matches the United
 * Kingdom entry of CountryCode.
 */
package com.torsarel.precheck.common.utilities

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.torsarel.precheck.steps.contact.CountryCode

object PhoneUtil {
    fun isValidUkNumber(phoneNumber: String): Boolean {
        val phoneUtil = PhoneNumberUtil.getInstance()
        return try {
            // Numbers without a leading plus are read as GB. Unparseable input returns
            // false.
            val numberProto = phoneUtil.parse(phoneNumber, "GB")

            // Both tests must pass: a number valid elsewhere, written with its own plus prefix,
            // still fails unless its country code equals that entry's code.
            phoneUtil.isValidNumber(numberProto) &&
                numberProto.countryCode == CountryCode.UNITEDKINGDOM.code.toInt()
        } catch (e: NumberParseException) {
            false
        }
    }
}
