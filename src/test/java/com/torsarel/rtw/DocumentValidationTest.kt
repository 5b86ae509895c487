/*
 * Each test starts from a complete IDVT passport, changes one field, and asserts which
 * DocumentProperty the InvalidDocumentPropertyException from DocumentValidationService names.
 * Validation that passes just returns, so the valid cases assert nothing and fail only by
 * throwing. Both services share one RightcheckLibrary. Dates are counted from LocalDate.now(), so
 * the age and expiry cases move with the day of the run.
 */
package com.torsarel.rtw

import com.torsarel.rtw.exceptions.ExpiredPassportException
import com.torsarel.rtw.exceptions.InvalidDocumentPropertyException
import com.torsarel.rtw.exceptions.NationalityNotFoundException
import com.torsarel.rtw.model.documents.DocumentProperty
import com.torsarel.rtw.model.documents.LibraryDocument
import com.torsarel.rtw.services.DocumentGroupingService
import com.torsarel.rtw.utilities.minusDays
import com.torsarel.rtw.utilities.minusYears
import com.torsarel.rtw.utilities.now
import com.torsarel.rtw.utilities.plusYears
import com.torsarel.rtw.validation.DocumentValidationService
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The library's rules for a passport, read from its category resources (IDVT and
 * RIGHT_TO_WORK_IRL) and its nationality list.
 */
class DocumentValidationTest {

    private val library = RightcheckLibrary()
    private val validation = DocumentValidationService(library)

    /**
     * The defaults give a British holder born in 1990 whose passport expires five years from
     * today; each test overrides only the field under check, so a refusal can be pinned to that
     * field.
     */
    private fun passport(
        categoryId: String = "IDVT",
        number: String? = "123456789",
        nationality: String? = "GBR",
        dateOfBirth: LocalDate? = LocalDate(1990, 5, 1),
        expiryDate: LocalDate? = LocalDate.now().plusYears(5),
    ) = LibraryDocument(categoryId, "PASSPORT").apply {
        documentNumber = number
        this.nationality = nationality
        this.dateOfBirth = dateOfBirth
        this.expiryDate = expiryDate
    }

    /**
     * Fails the test unless validation throws InvalidDocumentPropertyException, and returns the
     * property that exception names; any other exception type also fails it through assertThrows.
     */
    private fun refusedProperty(document: LibraryDocument): DocumentProperty =
        assertThrows(InvalidDocumentPropertyException::class.java) {
            validation.validateDocument(document)
        }.documentProperty

    @Test
    fun completePassportIsValid() {
        validation.validateDocument(passport())
        validation.validateDocument(passport(nationality = "IRL"))
    }

    @Test
    fun passportNumberIsRequiredAndHoldsOnlyLettersAndDigits() {
        assertEquals(DocumentProperty.DOCUMENT_NUMBER, refusedProperty(passport(number = null)))
        assertEquals(DocumentProperty.DOCUMENT_NUMBER, refusedProperty(passport(number = "12-345 678")))
    }

    @Test
    fun nationalityMustBeKnownAndOfTheFieldsGroups() {
        // The IDVT passport takes British and Irish nationals only.
        assertEquals(DocumentProperty.NATIONALITY, refusedProperty(passport(nationality = "FRA")))
        // An unknown code gets its own exception type, not a NATIONALITY refusal like FRA above,
        // which is known but outside the group.
        assertThrows(NationalityNotFoundException::class.java) {
            validation.validateDocument(passport(nationality = "XYZ"))
        }
        assertEquals(DocumentProperty.NATIONALITY, refusedProperty(passport(nationality = null)))
    }

    @Test
    fun datesMustLieWithinTheFieldsLimits() {
        // Holders are 16 or older.
        val fifteen = LocalDate.now().minusYears(15)
        // Fifteen years before today is under the 16-year minimum; a null date is refused under
        // the same property.
        assertEquals(DocumentProperty.DATE_OF_BIRTH, refusedProperty(passport(dateOfBirth = fifteen)))
        assertEquals(DocumentProperty.DATE_OF_BIRTH, refusedProperty(passport(dateOfBirth = null)))
        // The IDVT passport must not have expired.
        val yesterday = LocalDate.now().minusDays(1)
        assertEquals(DocumentProperty.EXPIRY_DATE, refusedProperty(passport(expiryDate = yesterday)))
    }

    @Test
    fun expiredPassportIsRefusedUnlessBritishOrIrish() {
        val expired = LocalDate.now().minusYears(1)
        // In RIGHT_TO_WORK_IRL an expired FRA passport gets its own exception rather than an
        // EXPIRY_DATE refusal, while the GBR and IRL ones below pass.
        assertThrows(ExpiredPassportException::class.java) {
            validation.validateDocument(passport("RIGHT_TO_WORK_IRL", nationality = "FRA", expiryDate = expired))
        }
        validation.validateDocument(passport("RIGHT_TO_WORK_IRL", nationality = "GBR", expiryDate = expired))
        validation.validateDocument(passport("RIGHT_TO_WORK_IRL", nationality = "IRL", expiryDate = expired))
    }

    @Test
    fun passportOfAnotherNationalityNeedsItsResidencyDocument() {
        val grouping = DocumentGroupingService(library)
        val passport = passport("RIGHT_TO_WORK_IRL", nationality = "IND").apply { documentId = "p" }
        // An IND passport alone forms exactly one group, which is incomplete; adding the endorsed
        // stamp completes it, with the passport listed first.
        assertFalse(grouping.groupDocuments(listOf(passport)).single().isComplete)

        val stamp = LibraryDocument("RIGHT_TO_WORK_IRL", "PASSPORT_ENDORSED_STAMP").apply { documentId = "s" }
        val group = grouping.primaryDocumentGroup(listOf(passport, stamp))!!
        assertTrue(group.isComplete)
        assertEquals(listOf("p", "s"), group.documents.map { it.documentId })
    }
}
