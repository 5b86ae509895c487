/*
 * Lets kotlinx.serialization decode the abstract FieldDescriptor: it reads the element's fieldType
 * and hands the same element to the matching concrete serializer.
 */
package com.torsarel.rtw.model.fields

import com.torsarel.rtw.model.fields.descriptors.DateFieldDescriptor
import com.torsarel.rtw.model.fields.descriptors.NationalityFieldDescriptor
import com.torsarel.rtw.model.fields.descriptors.PickerFieldDescriptor
import com.torsarel.rtw.model.fields.descriptors.StringFieldDescriptor
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the descriptor class of a field from its "fieldType".
 */
object FieldDescriptorDeserializer : JsonContentPolymorphicSerializer<FieldDescriptor>(FieldDescriptor::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<FieldDescriptor> {
        // A missing key reaches the null branch. Any name outside FieldType, such as "TEXT", makes
        // valueOf throw IllegalArgumentException instead. An element that is not a JSON object
        // fails earlier, in jsonObject.
        val fieldType = element.jsonObject["fieldType"]?.jsonPrimitive?.content
        return when (fieldType?.let { FieldType.valueOf(it) }) {
            FieldType.STRING -> StringFieldDescriptor.serializer()
            FieldType.NATIONALITY -> NationalityFieldDescriptor.serializer()
            FieldType.DATE -> DateFieldDescriptor.serializer()
            FieldType.PICKER -> PickerFieldDescriptor.serializer()
            null -> throw IllegalArgumentException("Field without fieldType: $element")
        }
    }
}
