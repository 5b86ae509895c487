/*
 * Serializable nationality record with an identifier, a display name, a mutable group defaulting
 * to OTHER and an optional mrtdValue.
 */
package com.torsarel.rtw.model.nationlities

import com.torsarel.rtw.model.OpenClassAnnotation
import kotlinx.serialization.Serializable

@OpenClassAnnotation
@Serializable
class NationalityDescriptor(
    val identifier: String,
    val displayName: String,
    var group: NationalityGroup = NationalityGroup.OTHER,
    val mrtdValue: String? = null,
) {
    /**
     * String conversion yields only displayName, not the identifier.
     */
    override fun toString(): String {
        return displayName
    }
}
