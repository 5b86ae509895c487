package com.torsarel.rtw.model.fields.descriptors

import com.torsarel.rtw.model.documents.DocumentProperty
import com.torsarel.rtw.model.fields.FieldContext
import com.torsarel.rtw.model.fields.FieldDescriptor
import com.torsarel.rtw.model.fields.FieldEditableType
import com.torsarel.rtw.model.fields.FieldRequiredType
import com.torsarel.rtw.model.fields.FieldType
import kotlinx.serialization.Serializable

@Serializable
class DateFieldDescriptor : FieldDescriptor() {

    override val fieldType: FieldType = FieldType.DATE
    override lateinit var placeholderText: String
    override lateinit var fieldTitle: String
    override lateinit var documentProperty: DocumentProperty
    override lateinit var requirementType: FieldRequiredType
    override lateinit var editableType: FieldEditableType
    override lateinit var displayContext: FieldContext

    /**
     * The earliest and the latest allowed date, in months from the document's context date
     * (e.g. -1200 and 0: from 100 years ago up to today).
     */
    var inferiorTimeLimitMonths: Int = 0
    var superiorTimeLimitMonths: Int = 0
}
