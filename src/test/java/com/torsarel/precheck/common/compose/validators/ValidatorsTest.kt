/*
 * Checks each validator's contract: validate returns null when the text passes, or a pair of an
 * error resource id and placeholder arguments when it fails. Most validators take their error id
 * in the constructor, and the tests check that it comes back unchanged. The document number,
 * dropdown and share code validators return fixed R.string ids. MultipleValidator runs its parts
 * in order and reports only the first failure. The date tests build their input text with the
 * app's display formatter.
 */
package com.torsarel.precheck.common.compose.validators

import com.torsarel.precheck.R
import com.torsarel.precheck.common.utilities.DateUtils
import com.torsarel.precheck.steps.work.fields.nationality.PassportNationality
import java.time.LocalDate
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ValidatorsTest {

    /**
     * Any int will do here, because these validators return the id they are given without reading
     * it.
     */
    private val error = 42

    /**
     * Formats the date the way DateValidator reads it, so the bound date can go in as text.
     */
    private fun LocalDate.shown() = format(DateUtils.displayFormatter)

    @Test
    fun notEmptyRejectsBlankAndKeepsItsPlaceholders() {
        val validator = NotEmptyValidator(error, arrayOf("passport"))
        assertEquals(error, validator.validate("   ")!!.first)
        assertArrayEquals(arrayOf("passport"), validator.validate(null)!!.second)
        assertNull(validator.validate("x"))
    }

    @Test
    fun multipleReportsTheFirstFailureAndSkipsNulls() {
        // Traced: "" fails NotEmpty (1); "abcd" passes that but fails LengthValidator (2); "a1"
        // passes the length but has a digit (3). The null part is skipped rather than failing the
        // chain.
        val validator = MultipleValidator(null, NotEmptyValidator(1), LengthValidator(3, 2), AlphaOnlyValidator(3))
        assertEquals(1, validator.validate("")!!.first)
        assertEquals(2, validator.validate("abcd")!!.first)
        assertEquals(3, validator.validate("a1")!!.first)
        // The curly apostrophe passes AlphaOnlyValidator here as well as the straight one.
        assertNull(validator.validate("O’N"))
    }

    @Test
    fun alphaOnlyAllowsNamePunctuationButNoDigits() {
        val validator = AlphaOnlyValidator(error)
        assertNull(validator.validate("Anne-Marie O'Neil"))
        assertEquals(error, validator.validate("R2D2")!!.first)
    }

    @Test
    fun emailChecksFormatAndLength() {
        val validator = EmailValidator(error)
        assertNull(validator.validate("ana.lopez@example.com"))
        assertEquals(error, validator.validate("ana.lopez@")!!.first)
        // This address is well formed but 262 characters long (250 plus 12), so only the length
        // check can reject it.
        assertEquals(error, validator.validate("a".repeat(250) + "@example.com")!!.first)
    }

    @Test
    fun phoneNumberNeedsTheInternationalFormAndAValidNumber() {
        // Text without a leading "+" gets the second id. A number in international form that isn't
        // valid gets the first.
        val validator = PhoneNumberValidator(1, 2)
        assertEquals(2, validator.validate("07700 900123")!!.first)
        assertEquals(1, validator.validate("+44 123")!!.first)
    }

    @Test
    fun dateBoundsAreExclusive() {
        val bound = LocalDate.of(2000, 1, 15)
        // Day 32 doesn't exist, so the text fails to parse even though its shape is right.
        assertEquals(error, DateValidator(error).validate("32/01/2000")!!.first)
        assertNull(DateValidator(error).validate(bound.shown()))
        // The bound itself fails both ways; only a day after, or a day before, passes.
        assertEquals(error, DateAfterValidator(bound, error).validate(bound.shown())!!.first)
        assertNull(DateAfterValidator(bound, error).validate(bound.plusDays(1).shown()))
        assertEquals(error, DateBeforeValidator(bound, error).validate(bound.shown())!!.first)
        assertNull(DateBeforeValidator(bound, error).validate(bound.minusDays(1).shown()))
    }

    @Test
    fun documentNumberChecksLengthThenTheNationalitysPattern() {
        val british = DocumentNumberValidator(PassportNationality.BRITISH.code, "passport")
        val irish = DocumentNumberValidator(PassportNationality.IRISH.code, "passport")
        // Eight characters fail on length first, and the placeholder comes back with the error.
        val length = british.validate("12345678")!!
        assertEquals(R.string.document_number_invalid_length_error, length.first)
        assertArrayEquals(arrayOf("passport"), length.second)
        assertNull(british.validate("A12345678"))
        // Nine characters pass the length check, but two leading letters don't fit the British
        // pattern.
        assertEquals(R.string.document_number_invalid_error, british.validate("AB1234567")!!.first)
        assertNull(irish.validate("PA1234567"))
        // With no nationality, even nine digits are rejected with the general error.
        assertEquals(
            R.string.document_number_invalid_error,
            DocumentNumberValidator(null, "passport").validate("123456789")!!.first
        )
    }

    @Test
    fun invalidOptionMatchesIgnoringCase() {
        val validator = InvalidOptionValidator(listOf("British", "Irish"))
        assertNull(validator.validate("irish"))
        // Empty text passes, so an unanswered dropdown isn't flagged here.
        assertNull(validator.validate(""))
        assertEquals(R.string.invalid_dropdown_selection, validator.validate("French")!!.first)
    }

    @Test
    fun shareCodeIgnoresSpacesAndNeedsNineCharactersStartingWithWOrE() {
        val validator = SharecodeValidator()
        // Without its spaces this is nine characters starting with W, so it passes.
        assertNull(validator.validate("W12 345 67X"))
        assertNull(validator.validate("e12345678"))
        assertEquals(R.string.share_code_nine_chars_error, validator.validate("W1234567")!!.first)
        assertEquals(R.string.share_code_not_valid_error, validator.validate("A12345678")!!.first)
        // Nine characters starting with W, but the hyphen fails the pattern.
        assertEquals(R.string.share_code_not_valid_error, validator.validate("W1234-678")!!.first)
    }
}
