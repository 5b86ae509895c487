/*
 * Describes a string-typed form field as a serializable set of settings: its type is fixed to
 * STRING, and its other properties stay unset until assigned or decoded.
 */
package com.torsarel.rtw.model.fields.descriptors

import com.torsarel.rtw.model.documents.DocumentProperty
import com.torsarel.rtw.model.fields.FieldContext
import com.torsarel.rtw.model.fields.FieldDescriptor
import com.torsarel.rtw.model.fields.FieldEditableType
import com.torsarel.rtw.model.fields.FieldRequiredType
import com.torsarel.rtw.model.fields.FieldType

import kotlinx.serialization.Serializable

@Serializable
class StringFieldDescriptor : FieldDescriptor() {

    override val fieldType: FieldType = FieldType.STRING
    /**
     * Each lateinit property throws UninitializedPropertyAccessException if it is read before
     * being set, so decoding or setup code must fill all of them before use.
     */
    override lateinit var placeholderText: String
    override lateinit var fieldTitle: String
    override lateinit var documentProperty: DocumentProperty
    override lateinit var requirementType: FieldRequiredType
    override lateinit var editableType: FieldEditableType
    override lateinit var displayContext: FieldContext
}
