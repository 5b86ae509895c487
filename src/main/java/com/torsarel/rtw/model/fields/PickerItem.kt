/*
 * Serializable picker option with a label, a nullable value and a group.
 */
package com.torsarel.rtw.model.fields

import kotlinx.serialization.Serializable

@Serializable
data class PickerItem(val displayName: String, val value: String?, val group: String) {
    /**
     * The text form is the label alone, leaving out value and group.
     */
    override fun toString(): String {
        return displayName
    }
}
