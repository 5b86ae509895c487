package com.torsarel.rtw.model.fields

/**
 * A field of a document with the value entered for it. A field that no longer applies to the
 * document is not required; a locked field takes its value from another document.
 */
class PopulatedFieldDescriptor(val fieldDescriptor: FieldDescriptor) {
    var value: String? = null
    var required: Boolean = true
    var locked: Boolean = false

    val isRequired: Boolean
        get() = required

    val isLocked: Boolean
        get() = locked
}
