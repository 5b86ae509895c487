/*
 * Validates a document's nationality against a NationalityFieldDescriptor, using CountryService to
 * look the nationality up. The checks run in order: presence, then a known id, then an allowed
 * group. The first one that fails throws InvalidDocumentPropertyException, and the later checks
 * are skipped.
 */
package com.torsarel.rtw.validation.validators

import com.torsarel.rtw.exceptions.InvalidDocumentPropertyException
import com.torsarel.rtw.exceptions.NationalityNotFoundException
import com.torsarel.rtw.model.documents.LibraryDocument
import com.torsarel.rtw.model.fields.FieldRequiredType
import com.torsarel.rtw.model.fields.descriptors.NationalityFieldDescriptor
import com.torsarel.rtw.services.CountryService

/**
 * A mandatory nationality must be given; a given one must be known and belong to one of the
 * field's nationality groups.
 */
class NationalityFieldValidator(private val countryService: CountryService) {
    @Throws(InvalidDocumentPropertyException::class)
    fun validateField(fieldDescriptor: NationalityFieldDescriptor, document: LibraryDocument) {
        val property = fieldDescriptor.documentProperty
        val nationality = document.nationality
        // Blank counts as missing, so an empty or whitespace-only nationality is treated like null
        // and never reaches the lookup.
        if (nationality.isNullOrBlank()) {
            if (fieldDescriptor.requirementType == FieldRequiredType.MANDATORY) {
                throw InvalidDocumentPropertyException("${fieldDescriptor.fieldTitle} is required.", null, property)
            }
            return
        }
        val descriptor = try {
            countryService.nationalityForId(nationality)
        } catch (e: NationalityNotFoundException) {
            throw InvalidDocumentPropertyException("Unknown nationality: $nationality", e, property)
        }
        // The group comes from the country lookup, not from the document. An empty
        // availableNationalityGroups rejects every nationality that is given.
        if (!fieldDescriptor.availableNationalityGroups.contains(descriptor.group)) {
            throw InvalidDocumentPropertyException(
                "${descriptor.displayName} is not accepted for this document.",
                null,
                property
            )
        }
    }
}
