/*
 * Describes a nationality field decoded from JSON, chosen by FieldDescriptorDeserializer when
 * fieldType is NATIONALITY.
 */
package com.torsarel.rtw.model.fields.descriptors

import com.torsarel.rtw.model.documents.DocumentProperty
import com.torsarel.rtw.model.fields.FieldContext
import com.torsarel.rtw.model.fields.FieldDescriptor
import com.torsarel.rtw.model.fields.FieldEditableType
import com.torsarel.rtw.model.fields.FieldRequiredType
import com.torsarel.rtw.model.fields.FieldType
import com.torsarel.rtw.model.nationlities.NationalityGroup
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NationalityFieldDescriptor : FieldDescriptor() {

    /**
     * Fixed here rather than read, so it matches the type the deserializer selected on.
     */
    override val fieldType: FieldType = FieldType.NATIONALITY
    /**
     * Decoding fills these lateinit properties. On an instance built directly, reading one throws
     * until it is set.
     */
    override lateinit var placeholderText: String
    override lateinit var fieldTitle: String
    override lateinit var documentProperty: DocumentProperty
    override lateinit var requirementType: FieldRequiredType
    override lateinit var editableType: FieldEditableType
    override lateinit var displayContext: FieldContext

    /**
     * The nationality groups whose nationalities the field offers.
     */
    @SerialName("availableGroups")
    lateinit var availableNationalityGroups: List<NationalityGroup>
}
