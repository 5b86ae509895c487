package com.torsarel.docformlibrary.utilities

import com.torsarel.rtw.model.fields.PopulatedFieldDescriptor

/**
 * Told when the user picks a value for a field.
 */
interface DocumentFieldInteractionListener {
    fun fieldUpdatedWithValue(value: String, field: PopulatedFieldDescriptor)
}
