/*
 * Checks whether the whole string matches Android's email address pattern.
 */
package com.torsarel.precheck.common.utilities

import android.util.Patterns
import java.util.regex.Pattern

object EmailValidator {
    val emailPattern: Pattern = Patterns.EMAIL_ADDRESS

    fun isValidEmail(email: String): Boolean = emailPattern.matcher(email).matches()
}
