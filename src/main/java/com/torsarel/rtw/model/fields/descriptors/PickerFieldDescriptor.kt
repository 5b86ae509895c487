/*
 * Describes a picker field decoded from JSON, chosen by FieldDescriptorDeserializer when fieldType
 * is PICKER.
 */
package com.torsarel.rtw.model.fields.descriptors

import com.torsarel.rtw.model.documents.DocumentProperty
import com.torsarel.rtw.model.fields.FieldContext
import com.torsarel.rtw.model.fields.FieldDescriptor
import com.torsarel.rtw.model.fields.FieldEditableType
import com.torsarel.rtw.model.fields.FieldRequiredType
import com.torsarel.rtw.model.fields.FieldType
import com.torsarel.rtw.model.fields.PickerItem
import kotlinx.serialization.Serializable

@Serializable
class PickerFieldDescriptor : FieldDescriptor() {

    /**
     * Constant, so it always agrees with the type the deserializer selected on.
     */
    override val fieldType: FieldType = FieldType.PICKER
    override lateinit var placeholderText: String
    override lateinit var fieldTitle: String
    override lateinit var documentProperty: DocumentProperty
    override lateinit var requirementType: FieldRequiredType
    override lateinit var editableType: FieldEditableType
    override lateinit var displayContext: FieldContext

    /**
     * The options the picker offers, in the order of the JSON. It is unset until decoded, and
     * reading it before then throws.
     */
    lateinit var pickerItems: List<PickerItem>
}
