package com.torsarel.rtw.model.documents

import kotlinx.serialization.Serializable

/**
 * When the document's [documentProperty] holds [requiredValue], the fields of [locksFields] no
 * longer apply to it.
 */
@Serializable
data class InputActionDescriptor(
    val documentProperty: DocumentProperty,
    val requiredValue: String?,
    val locksFields: List<DocumentProperty>?,
)
