/*
 * Checks a document's birth, expiry and issue dates against date field descriptors. Each of the
 * three validator classes picks one date from the LibraryDocument and passes it to the shared
 * validateDate, so all three follow the same rules. They hold no state, so one instance can check
 * any number of documents in any order.
 */
package com.torsarel.rtw.validation.validators

import com.torsarel.rtw.exceptions.InvalidDocumentPropertyException
import com.torsarel.rtw.model.documents.DocumentProperty
import com.torsarel.rtw.model.documents.LibraryDocument
import com.torsarel.rtw.model.fields.FieldRequiredType
import com.torsarel.rtw.model.fields.descriptors.DateFieldDescriptor
import com.torsarel.rtw.utilities.isAfter
import com.torsarel.rtw.utilities.isBefore
import com.torsarel.rtw.utilities.plusMonths
import kotlinx.datetime.LocalDate

/**
 * A mandatory date must be given, and a given date must lie within the field's time limits,
 * counted in months from the document's context date.
 */
@Throws(InvalidDocumentPropertyException::class)
private fun validateDate(
    fieldDescriptor: DateFieldDescriptor,
    document: LibraryDocument,
    date: LocalDate?,
) {
    val property = fieldDescriptor.documentProperty
    if (date == null) {
        if (fieldDescriptor.requirementType == FieldRequiredType.MANDATORY) {
            // A missing optional date returns at once without the range check. Every exception
            // here carries the descriptor's documentProperty along with a message built from the
            // field title.
            throw InvalidDocumentPropertyException("${fieldDescriptor.fieldTitle} is required.", null, property)
        }
        return
    }
    // Both bounds are month offsets from the document's own contextDate. The same descriptor
    // therefore accepts different dates for documents with different context dates.
    val earliest = document.contextDate.plusMonths(fieldDescriptor.inferiorTimeLimitMonths)
    val latest = document.contextDate.plusMonths(fieldDescriptor.superiorTimeLimitMonths)
    // Only a date outside the window fails. Because the bounds are tested with isBefore and
    // isAfter, a date equal to earliest or latest is accepted.
    if (date.isBefore(earliest) || date.isAfter(latest)) {
        throw InvalidDocumentPropertyException(
            "${fieldDescriptor.fieldTitle} must be between $earliest and $latest.",
            null,
            property
        )
    }
}

/**
 * Validates dateOfBirth. The only difference from the two classes below is which property of the
 * document is read.
 */
class DateOfBirthFieldValidator {
    @Throws(InvalidDocumentPropertyException::class)
    fun validateField(fieldDescriptor: DateFieldDescriptor, document: LibraryDocument) =
        validateDate(fieldDescriptor, document, document.dateOfBirth)
}

class ExpiryDateFieldValidator {
    @Throws(InvalidDocumentPropertyException::class)
    fun validateField(fieldDescriptor: DateFieldDescriptor, document: LibraryDocument) =
        validateDate(fieldDescriptor, document, document.expiryDate)
}

class IssueDateFieldValidator {
    @Throws(InvalidDocumentPropertyException::class)
    fun validateField(fieldDescriptor: DateFieldDescriptor, document: LibraryDocument) =
        validateDate(fieldDescriptor, document, document.issueDate)
}
