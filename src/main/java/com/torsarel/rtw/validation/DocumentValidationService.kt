/*
 * Checks library documents against their descriptors and against each other, stopping at the first
 * exception. validateDocuments first compares date of birth and nationality across all documents,
 * then validates each document in turn. validateDocument rejects expired passports outside the UK
 * and ROI groups and then deprecated descriptors. It then runs one property-specific validator for
 * each required field. Finally it rejects any value set on a property the descriptor has no field
 * for. The companion checks need no library instance and can be called on their own.
 */
package com.torsarel.rtw.validation

import com.torsarel.rtw.RightcheckLibrary
import com.torsarel.rtw.exceptions.CategoryNotFoundException
import com.torsarel.rtw.exceptions.DocumentDeprecatedException
import com.torsarel.rtw.exceptions.DocumentNotFoundException
import com.torsarel.rtw.exceptions.ExpiredPassportException
import com.torsarel.rtw.exceptions.FieldNotFoundException
import com.torsarel.rtw.exceptions.InvalidDocumentException
import com.torsarel.rtw.exceptions.InvalidDocumentPropertyException
import com.torsarel.rtw.exceptions.NationalityNotFoundException
import com.torsarel.rtw.extensions.Logging
import com.torsarel.rtw.extensions.logger
import com.torsarel.rtw.model.documents.DocumentDescriptor
import com.torsarel.rtw.model.documents.DocumentProperty
import com.torsarel.rtw.model.documents.DocumentProperty.DATE_OF_BIRTH
import com.torsarel.rtw.model.documents.DocumentProperty.DOCUMENT_CODE
import com.torsarel.rtw.model.documents.DocumentProperty.DOCUMENT_NUMBER
import com.torsarel.rtw.model.documents.DocumentProperty.EXPIRY_DATE
import com.torsarel.rtw.model.documents.DocumentProperty.ISSUE_DATE
import com.torsarel.rtw.model.documents.DocumentProperty.NATIONALITY
import com.torsarel.rtw.model.documents.DocumentProperty.PERMIT_TYPE
import com.torsarel.rtw.model.documents.LibraryDocument
import com.torsarel.rtw.model.fields.FieldContext
import com.torsarel.rtw.model.fields.descriptors.DateFieldDescriptor
import com.torsarel.rtw.model.fields.descriptors.NationalityFieldDescriptor
import com.torsarel.rtw.model.fields.descriptors.PickerFieldDescriptor
import com.torsarel.rtw.model.fields.descriptors.StringFieldDescriptor
import com.torsarel.rtw.model.nationlities.NationalityGroup
import com.torsarel.rtw.services.FieldService
import com.torsarel.rtw.utilities.isBefore
import com.torsarel.rtw.utilities.now
import com.torsarel.rtw.validation.validators.DateOfBirthFieldValidator
import com.torsarel.rtw.validation.validators.DocumentCodeFieldValidator
import com.torsarel.rtw.validation.validators.DocumentNumberFieldValidator
import com.torsarel.rtw.validation.validators.ExpiryDateFieldValidator
import com.torsarel.rtw.validation.validators.IssueDateFieldValidator
import com.torsarel.rtw.validation.validators.NationalityFieldValidator
import com.torsarel.rtw.validation.validators.PermitTypeFieldValidator

import kotlinx.datetime.LocalDate

class DocumentValidationService(private val rightcheckLibrary: RightcheckLibrary) : Logging {

    /**
     * The cross-document checks run before any per-document check, so a mismatch is reported even
     * when a single document is also invalid. An empty list passes everything.
     */
    @Throws(
        ExpiredPassportException::class,
        DocumentDeprecatedException::class,
        InvalidDocumentPropertyException::class,
        InvalidDocumentException::class,
        CategoryNotFoundException::class,
        NationalityNotFoundException::class,
        DocumentNotFoundException::class
    )
    fun validateDocuments(documents: List<LibraryDocument>) {
        // Shared fields validation
        validateBirthdaysMatch(documents)
        validateNationalitiesMatch(documents)
        documents.forEach { validateDocument(it) }
    }

    /**
     * ignoreHiddenFields only skips required fields whose display context is HIDDEN. The passport
     * expiry check, the deprecation check and the illegal-field check still run either way.
     */
    @Throws(
        ExpiredPassportException::class,
        DocumentDeprecatedException::class,
        InvalidDocumentPropertyException::class,
        InvalidDocumentException::class,
        CategoryNotFoundException::class,
        NationalityNotFoundException::class,
        DocumentNotFoundException::class
    )
    fun validateDocument(document: LibraryDocument, ignoreHiddenFields: Boolean = false ) {
        logger().debug("DocumentValidationService - Validating document: {}", document.descriptorId)
        // The UK and ROI passports are the only ones that can have a past expiry date
        if (document.nationality != null && document.expiryDate != null && "PASSPORT" == document.descriptorId) {
            // Only documents whose descriptor id is exactly "PASSPORT" and that carry both a
            // nationality and an expiry date reach this point. The nationality id is resolved
            // through the country service to find its group.
            val countryService = rightcheckLibrary.countryService
            val descriptor =
                countryService.nationalityForId(document.nationality!!)
            when (descriptor.group) {
                NationalityGroup.REPUBLIC_OF_IRELAND, NationalityGroup.UK -> {}
                else -> {
                    // The expiry date is compared with today's date in the system default time
                    // zone. An expiry equal to today is not before it, so it passes; yesterday's
                    // date throws.
                    if (document.expiryDate!!.isBefore(LocalDate.now())) {
                        throw ExpiredPassportException("A non UK/ROI passport cannot have an expiry date in the past.")
                    }
                }
            }
        }
        // The fields to check come from FieldService for this document. The descriptor used for
        // the deprecation and illegal-field checks is looked up separately by descriptor id and
        // category id.
        val fieldService = FieldService(rightcheckLibrary)
        val fields =
            fieldService.fieldsForDocument(document, arrayListOf())
        val documentDescriptor = rightcheckLibrary.documentDescriptorWithIdInCategory(
            document.descriptorId,
            document.categoryId
        )
        // Deprecation is checked before any field validator runs, so a deprecated document fails
        // here even when all of its values are otherwise valid.
        if (documentDescriptor.deprecated) {
            throw DocumentDeprecatedException("Deprecated document: " + documentDescriptor.documentIdentifier)
        }
        for (field in fields) {
            // Optional fields are never passed to a validator, even when filled in. Their values
            // are only checked later by checkForIllegalFields, which confirms the descriptor has a
            // field for them.
            if (!field.isRequired) {
                continue
            }
            val fieldDescriptor =
                field.fieldDescriptor

            // Skip the hidden fields if the flag is true 
            if (ignoreHiddenFields && field.fieldDescriptor.displayContext == FieldContext.HIDDEN) {
                continue
            }

            // Each property maps to exactly one validator, and the descriptor is cast to the type
            // that validator takes. For example, the descriptor for EXPIRY_DATE must be a
            // DateFieldDescriptor.
            when (fieldDescriptor.documentProperty) {
                DOCUMENT_NUMBER -> DocumentNumberFieldValidator().validateField(
                    fieldDescriptor as StringFieldDescriptor, document
                )

                // Only the nationality validator is given the country service. Every validator is
                // created fresh for each field.
                NATIONALITY -> NationalityFieldValidator(rightcheckLibrary.countryService).validateField(
                    fieldDescriptor as NationalityFieldDescriptor, document
                )

                DATE_OF_BIRTH -> DateOfBirthFieldValidator().validateField(
                    fieldDescriptor as DateFieldDescriptor, document
                )

                EXPIRY_DATE -> ExpiryDateFieldValidator().validateField(
                    fieldDescriptor as DateFieldDescriptor, document
                )

                PERMIT_TYPE -> PermitTypeFieldValidator().validateField(
                    fieldDescriptor as PickerFieldDescriptor, document
                )

                DOCUMENT_CODE -> DocumentCodeFieldValidator().validateField(
                    fieldDescriptor as StringFieldDescriptor, document
                )

                ISSUE_DATE -> IssueDateFieldValidator().validateField(
                    fieldDescriptor as DateFieldDescriptor, document
                )

                // Fields with no document property, and properties without a validator in this
                // list, are left unchecked.
                null -> {}
                else -> {}
            }
        }
        // This runs last, only after every required field has passed its validator.
        checkForIllegalFields(document, documentDescriptor)
    }

    companion object {

        /**
         * Documents with a null nationality are skipped, so a missing value never causes a
         * mismatch. For example, ids A, null and A leave one distinct value and pass, while A and
         * B leave two and throw.
         */
        @Throws(InvalidDocumentException::class)
        fun validateNationalitiesMatch(documents: List<LibraryDocument>) {
            val nationalities = arrayListOf<String>()
            for (document in documents) {
                if(document.nationality != null) {
                    nationalities.add(document.nationality!!)
                }
            }
            val nationalitiesMatch = nationalities.distinct().size <= 1
            if (!nationalitiesMatch) {
                throw InvalidDocumentException("Nationalities on documents do not match.", null)
            }
        }

        /**
         * This works the same way as the nationality check. Null dates of birth are ignored, and
         * any two different non-null dates throw, whatever their order in the list.
         */
        @Throws(InvalidDocumentException::class)
        fun validateBirthdaysMatch(documents: List<LibraryDocument>) {
            val birthdays = arrayListOf<LocalDate>()
            for (document in documents) {
                if (document.dateOfBirth != null) {
                    birthdays.add(document.dateOfBirth!!)
                }
            }
            val birthdaysMatch = birthdays.distinct().size <= 1
            if (!birthdaysMatch) {
                throw InvalidDocumentException("Birthdays on documents do not match.", null)
            }
        }

        /**
         * For each property with a value set on the document, this asks the descriptor for the
         * matching field. If that lookup throws FieldNotFoundException, the value counts as not
         * allowed and is rethrown as InvalidDocumentPropertyException, tagged with the property
         * and carrying the original as its cause. A null descriptor only gets through when none of
         * these values is set.
         */
        @Throws(InvalidDocumentPropertyException::class)
        fun checkForIllegalFields(document: LibraryDocument, documentDescriptor: DocumentDescriptor?) {
            // Properties are checked in enum declaration order, so when several values are not
            // allowed, the first one in that order is the one reported.
            for (property in DocumentProperty.values()) {
                when (property) {
                    DOCUMENT_NUMBER -> if (document.documentNumber != null) {
                        try {
                            documentDescriptor!!.fieldForProperty(property)
                        } catch (e: FieldNotFoundException) {
                            throw InvalidDocumentPropertyException(
                                "The document number field is not required for this document.",
                                e,
                                DOCUMENT_NUMBER
                            )
                        }
                    }

                    NATIONALITY -> if (document.nationality != null) {
                        try {
                            documentDescriptor!!.fieldForProperty(property)
                        } catch (e: FieldNotFoundException) {
                            throw InvalidDocumentPropertyException(
                                "The nationality field is not required for this document.",
                                e,
                                NATIONALITY
                            )
                        }
                    }

                    DATE_OF_BIRTH -> if (document.dateOfBirth != null) {
                        try {
                            documentDescriptor!!.fieldForProperty(property)
                        } catch (e: FieldNotFoundException) {
                            throw InvalidDocumentPropertyException(
                                "The date of birth field is not required for this document.",
                                e,
                                DATE_OF_BIRTH
                            )
                        }
                    }

                    EXPIRY_DATE -> if (document.expiryDate != null) {
                        try {
                            documentDescriptor!!.fieldForProperty(property)
                        } catch (e: FieldNotFoundException) {
                            throw InvalidDocumentPropertyException(
                                "The expiry date field is not required for this document.",
                                e,
                                EXPIRY_DATE
                            )
                        }
                    }

                    PERMIT_TYPE -> if (document.permitType != null) {
                        try {
                            documentDescriptor!!.fieldForProperty(property)
                        } catch (e: FieldNotFoundException) {
                            throw InvalidDocumentPropertyException(
                                "The permit type field is not required for this document.",
                                e,
                                PERMIT_TYPE
                            )
                        }
                    }

                    DOCUMENT_CODE -> if (document.documentCode != null) {
                        try {
                            documentDescriptor!!.fieldForProperty(property)
                        } catch (e: FieldNotFoundException) {
                            throw InvalidDocumentPropertyException(
                                "The document code field is not required for this document.",
                                e,
                                DOCUMENT_CODE
                            )
                        }
                    }

                    // Properties without a branch fall to the else branch and are never checked
                    // against the descriptor.
                    ISSUE_DATE -> if (document.issueDate != null) {
                        try {
                            documentDescriptor!!.fieldForProperty(property)
                        } catch (e: FieldNotFoundException) {
                            throw InvalidDocumentPropertyException(
                                "The issue date field is not required for this document.",
                                e,
                                ISSUE_DATE
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
