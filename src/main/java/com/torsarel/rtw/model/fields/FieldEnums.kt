/*
 * Enums that set a field's kind and whether it is required, editable and shown on the form.
 */
package com.torsarel.rtw.model.fields

enum class FieldType {
    STRING,
    NATIONALITY,
    DATE,
    PICKER,
}

enum class FieldRequiredType {
    MANDATORY,
    OPTIONAL,
}

enum class FieldEditableType {
    EDITABLE,
    NOT_EDITABLE,
}

enum class FieldContext {
    FORM_FIELD,
    HIDDEN,
}
