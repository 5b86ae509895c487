/*
 * Validates a document's number and its code with one shared rule. Both validator classes pass
 * their value to validateCode, which treats null or blank as missing and otherwise requires the
 * whole value to be ASCII letters and digits.
 */
package com.torsarel.rtw.validation.validators

import com.torsarel.rtw.exceptions.InvalidDocumentPropertyException
import com.torsarel.rtw.model.documents.LibraryDocument
import com.torsarel.rtw.model.fields.FieldRequiredType
import com.torsarel.rtw.model.fields.descriptors.StringFieldDescriptor

/**
 * One or more ASCII letters or digits. matches needs the whole string to fit, so spaces, hyphens
 * and accented letters fail: "AB 12 345" is rejected, while "AB12345" passes.
 */
private val lettersAndDigits = Regex("[A-Za-z0-9]+")

/**
 * A mandatory number or code must be given; a given one holds only letters and digits.
 */
@Throws(InvalidDocumentPropertyException::class)
private fun validateCode(fieldDescriptor: StringFieldDescriptor, value: String?) {
    val property = fieldDescriptor.documentProperty
    // Blank counts as missing, so a whitespace-only value in an optional field passes without the
    // character check.
    if (value.isNullOrBlank()) {
        if (fieldDescriptor.requirementType == FieldRequiredType.MANDATORY) {
            throw InvalidDocumentPropertyException("${fieldDescriptor.fieldTitle} is required.", null, property)
        }
        return
    }
    if (!lettersAndDigits.matches(value)) {
        throw InvalidDocumentPropertyException(
            "${fieldDescriptor.fieldTitle} may only contain letters and digits.",
            null,
            property
        )
    }
}

class DocumentNumberFieldValidator {
    @Throws(InvalidDocumentPropertyException::class)
    fun validateField(fieldDescriptor: StringFieldDescriptor, document: LibraryDocument) =
        validateCode(fieldDescriptor, document.documentNumber)
}

class DocumentCodeFieldValidator {
    @Throws(InvalidDocumentPropertyException::class)
    fun validateField(fieldDescriptor: StringFieldDescriptor, document: LibraryDocument) =
        validateCode(fieldDescriptor, document.documentCode)
}
