/*
 * Abstract description of one form field, its text, rules, context and bound document property,
 * serialized through FieldDescriptorDeserializer.
 */
package com.torsarel.rtw.model.fields

import com.torsarel.rtw.model.documents.DocumentProperty
import kotlinx.serialization.Serializable

@Serializable(with = FieldDescriptorDeserializer::class)
abstract class FieldDescriptor {
    abstract var fieldTitle: String

    /**
     * Read-only, unlike every other property declared here.
     */
    abstract val fieldType: FieldType

    abstract var placeholderText: String

    abstract var requirementType: FieldRequiredType

    abstract var editableType: FieldEditableType

    abstract var displayContext: FieldContext

    abstract var documentProperty: DocumentProperty
}
