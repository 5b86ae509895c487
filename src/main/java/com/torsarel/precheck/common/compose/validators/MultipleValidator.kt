/*
 * Runs validators in the given order and returns the first error found; null entries are skipped,
 * so optional rules can be passed as null.
 */
package com.torsarel.precheck.common.compose.validators

open class MultipleValidator(vararg validators: Validator?) : Validator {
    private val validators: Array<out Validator?> = validators

    override fun validate(text: String?): Pair<Int, Array<String>>? {
        for (validator in validators.filterNotNull()) {
            validator.validate(text)?.let { return@validate it }
        }

        return null
    }
}
