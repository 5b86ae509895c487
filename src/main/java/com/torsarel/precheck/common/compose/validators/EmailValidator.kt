/*
 * Rejects emails over 255 characters, then those not matching the shared email pattern, both with
 * the same error.
 */
package com.torsarel.precheck.common.compose.validators

import com.torsarel.precheck.common.utilities.EmailValidator.emailPattern

class EmailValidator(error: Int): MultipleValidator(
    LengthValidator(255, error),
    RegexValidator(emailPattern, error)
) {
}
