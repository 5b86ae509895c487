/*
 * Validates a document's permit type against a picker field. Absence is allowed unless the field
 * is mandatory, and a value that is present must equal the value of one of the field's picker
 * items.
 */
package com.torsarel.rtw.validation.validators

import com.torsarel.rtw.exceptions.InvalidDocumentPropertyException
import com.torsarel.rtw.model.documents.LibraryDocument
import com.torsarel.rtw.model.fields.FieldRequiredType
import com.torsarel.rtw.model.fields.descriptors.PickerFieldDescriptor

/**
 * A mandatory permit type must be given; a given one must be one of the field's picker items.
 */
class PermitTypeFieldValidator {
    @Throws(InvalidDocumentPropertyException::class)
    fun validateField(fieldDescriptor: PickerFieldDescriptor, document: LibraryDocument) {
        val property = fieldDescriptor.documentProperty
        val permitType = document.permitType
        // Only null counts as missing here. The string and nationality validators also treat blank
        // values as missing; this one sends a blank value on to the picker check.
        if (permitType == null) {
            if (fieldDescriptor.requirementType == FieldRequiredType.MANDATORY) {
                throw InvalidDocumentPropertyException("${fieldDescriptor.fieldTitle} is required.", null, property)
            }
            return
        }
        // none is true on an empty pickerItems list, so a field with no items rejects every permit
        // type that is given.
        if (fieldDescriptor.pickerItems.none { it.value == permitType }) {
            throw InvalidDocumentPropertyException(
                "$permitType is not a permit type of this document.",
                null,
                property
            )
        }
    }
}
