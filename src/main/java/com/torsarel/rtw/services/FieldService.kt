/*
 * Maps between a LibraryDocument and the editable field list defined by its document descriptor.
 * fieldsForDocument wraps each descriptor field and marks as not required the fields named by
 * input actions whose trigger value matches the document. It then fills values from the document's
 * properties and finally overrides nationality and date of birth with values captured from other
 * documents, locking those fields. documentFromFields goes the other way, building a new document
 * from the required fields only and parsing date strings back into LocalDate values.
 */
package com.torsarel.rtw.services

import com.torsarel.rtw.RightcheckLibrary
import com.torsarel.rtw.exceptions.CategoryNotFoundException
import com.torsarel.rtw.exceptions.DocumentNotFoundException
import com.torsarel.rtw.exceptions.NationalityNotFoundException
import com.torsarel.rtw.model.documents.DocumentProperty
import com.torsarel.rtw.model.documents.LibraryDocument
import com.torsarel.rtw.model.fields.PopulatedFieldDescriptor
import com.torsarel.rtw.model.fields.descriptors.NationalityFieldDescriptor
import com.torsarel.rtw.model.nationlities.NationalityDescriptor
import kotlinx.datetime.LocalDate
import kotlin.jvm.JvmStatic

/**
 * This service can be used to populate/extract fields from/to a LibraryDocument
 * @property rightcheckLibrary - instance of the Rightcheck Library
 */
class FieldService(private val rightcheckLibrary: RightcheckLibrary) {

    /**
     * Returns list of fields (based on the document descriptor),
     * taking into account information from other captured documents.
     * */
    @Throws(DocumentNotFoundException::class, NationalityNotFoundException::class, CategoryNotFoundException::class)
    fun fieldsForDocument(
        document: LibraryDocument,
        otherDocuments: List<LibraryDocument>
    ): List<PopulatedFieldDescriptor> {
        // The descriptor is looked up in the document's own category, and the field list starts
        // from its fields in declared order.
        val documentDescriptor = rightcheckLibrary.documentDescriptorWithIdInCategory(
            document.descriptorId,
            document.categoryId
        )
        val fields =
            documentDescriptor.fields.map { fieldDescriptor ->
                PopulatedFieldDescriptor(
                    fieldDescriptor
                )
            }.toMutableList()

        // Collects properties whose fields stop being required; duplicates from several matching
        // actions are harmless because the list is only queried with contains.
        val lockedFields = mutableListOf<DocumentProperty>()

        (documentDescriptor.inputActions ?: emptyList()).forEach { inputAction ->
            when (inputAction.documentProperty) {
                // Each action compares its requiredValue string with the document's current value
                // for the named property, and on a match adds every property in locksFields. Dates
                // are compared through toString, so requiredValue must use the ISO text that
                // LocalDate produces.
                DocumentProperty.DOCUMENT_NUMBER -> if (inputAction.requiredValue == document.documentNumber) {
                    lockedFields.addAll(inputAction.locksFields ?: emptyList())
                }
                DocumentProperty.NATIONALITY -> if (inputAction.requiredValue == document.nationality) {
                    lockedFields.addAll(inputAction.locksFields ?: emptyList())
                }
                DocumentProperty.DATE_OF_BIRTH -> if (inputAction.requiredValue == document.dateOfBirth.toString()) {
                    lockedFields.addAll(inputAction.locksFields ?: emptyList())
                }
                DocumentProperty.EXPIRY_DATE -> if (inputAction.requiredValue == document.expiryDate.toString()) {
                    lockedFields.addAll(inputAction.locksFields ?: emptyList())
                }
                // Permit type is matched only when present, so a null permit type never triggers
                // the action.
                DocumentProperty.PERMIT_TYPE -> if (document.permitType != null &&  inputAction.requiredValue == document.permitType) {
                    lockedFields.addAll(inputAction.locksFields ?: emptyList())
                }
                DocumentProperty.DOCUMENT_CODE -> if (inputAction.requiredValue == document.documentCode) {
                    lockedFields.addAll(inputAction.locksFields ?: emptyList())
                }
                DocumentProperty.ISSUE_DATE -> if (inputAction.requiredValue == document.issueDate.toString()) {
                    lockedFields.addAll(inputAction.locksFields ?: emptyList())
                }
                else -> {}
            }
        }

        // Check the other documents and use their nationality/date of birth fields where applicable
        var capturedNationality: String? = null
        var capturedDateOfBirth: LocalDate? = null

        // Documents are scanned in list order and each non-null value overwrites the previous one,
        // so the last document carrying a nationality or date of birth supplies it.
        otherDocuments.forEach { otherDocument ->
            otherDocument.nationality?.let { capturedNationality = it }
            otherDocument.dateOfBirth?.let { capturedDateOfBirth = it }
        }

        // Check documentProperty and assign relevant property from the document
        fields.forEach { field ->

            // There may be field locking rules based on the document's values
            if (lockedFields.contains(field.fieldDescriptor.documentProperty)) {
                // A matched input action makes the field optional rather than setting locked.
                field.required = false
            }

            // Extract nationalities if type is NationalityFieldDescriptor
            val validNationalities = mutableListOf<NationalityDescriptor?>()
            // validNationalities stays empty for other field types, so the captured-nationality
            // override below applies only to nationality fields.
            if (field.fieldDescriptor is NationalityFieldDescriptor) {
                // The is check above smart-casts the descriptor, which lets
                // availableNationalityGroups be read here.
                field.fieldDescriptor.let { fieldDescriptor ->
                    val nationalityDescriptors =
                        rightcheckLibrary.countryService.nationalitiesForGroups(fieldDescriptor.availableNationalityGroups)
                    validNationalities.addAll(nationalityDescriptors)
                }
            }

            when (field.fieldDescriptor.documentProperty) {
                // Document number, nationality and document code are assigned even when null,
                // while the date and permit type branches assign only when a value is present.
                DocumentProperty.DOCUMENT_NUMBER -> field.value =
                    document.documentNumber
                DocumentProperty.NATIONALITY -> field.value = document.nationality
                // Dates are written with LocalDate.toString, giving ISO text that
                // documentFromFields can read back with LocalDate.parse.
                DocumentProperty.DATE_OF_BIRTH -> if (document.dateOfBirth != null) {
                    field.value = document.dateOfBirth.toString()
                }
                DocumentProperty.EXPIRY_DATE -> if (document.expiryDate != null) {
                    field.value = document.expiryDate.toString()
                }
                DocumentProperty.PERMIT_TYPE -> document.permitType?.let {
                    field.value = it
                }
                DocumentProperty.DOCUMENT_CODE ->  field.value = document.documentCode

                DocumentProperty.ISSUE_DATE -> if (document.issueDate != null) {
                    field.value = document.issueDate.toString()
                }
                else -> {}
            }

            // Look for a captured nationality, if we found one with nationality property we use it.
            if (capturedNationality != null && field.fieldDescriptor.documentProperty == DocumentProperty.NATIONALITY && validNationalities.any { validNationality -> validNationality?.identifier == capturedNationality }) {
                // The captured nationality replaces the document's own only if its identifier is
                // among the nationalities allowed by the field's groups; the field is then marked
                // locked.
                field.value = capturedNationality
                field.locked = true
            }

            // Look for a captured date of birth, if we found one with date of birth property we use it.
            if (capturedDateOfBirth != null && field.fieldDescriptor.documentProperty == DocumentProperty.DATE_OF_BIRTH) {
                // Unlike nationality, a captured date of birth is applied with no validity check
                // and replaces the document's own date.
                field.value = capturedDateOfBirth.toString()
                field.locked = true
            }
        }

        return fields
    }

    companion object {
        /**
         * Creates LibraryDocument object based on given descriptorId, categoryId, and fields list.
         * Set required field values based on their documentProperty of PopulatedFieldDescriptor.
         */
        @JvmStatic
        fun
                /**
                 * The LibraryDocument constructor takes the category id first and the descriptor
                 * id second.
                 */
                documentFromFields(
            descriptorId: String,
            categoryId: String,
            fields: List<PopulatedFieldDescriptor>
        ): LibraryDocument {
            val document = LibraryDocument(categoryId, descriptorId)

            // Only fields with isRequired true are copied, so a property whose field is not
            // required keeps the value the new document starts with.
            fields.filter { it.isRequired }.forEach { populatedField ->
                when (populatedField.fieldDescriptor.documentProperty) {
                    DocumentProperty.DOCUMENT_NUMBER -> document.documentNumber = populatedField.value
                    DocumentProperty.NATIONALITY -> document.nationality = populatedField.value
                    // LocalDate.parse expects ISO text and throws on anything else; a null value
                    // sets the date to null.
                    DocumentProperty.DATE_OF_BIRTH -> document.dateOfBirth = populatedField.value?.let { value ->
                        LocalDate.parse(
                            value
                        ) }
                    DocumentProperty.EXPIRY_DATE -> document.expiryDate =populatedField.value?.let { value -> LocalDate.parse(value)  }
                    // Permit type and issue date are assigned only for a non-null value, whereas
                    // the other properties are set to null when the field is empty.
                    DocumentProperty.PERMIT_TYPE -> populatedField.value?.let { value -> document.permitType = value  }
                    DocumentProperty.DOCUMENT_CODE -> document.documentCode = populatedField.value
                    DocumentProperty.ISSUE_DATE -> populatedField.value?.let { value -> document.issueDate  = LocalDate.parse(value) }
                    else -> null
                }
            }

            return document
        }
    }
}
