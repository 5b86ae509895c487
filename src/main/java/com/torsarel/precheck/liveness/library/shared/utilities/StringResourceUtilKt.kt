/*
 * Maps a StringResource to the Android string id whose R.string field name equals its name, found
 * through reflection.
 */
package com.torsarel.precheck.liveness.library.shared.utilities

import com.torsarel.precheck.liveness.library.R
import com.torsarel.precheck.liveness.library.strings.StringResource

fun StringResource.toAndroidStringResource(): Int? {
    val declaredFields = R.string::class.java.fields

    val matchingField = declaredFields
        .firstOrNull { it.name == this.name }

    // Returns null when no field matches or reading the field fails.
    return matchingField?.let {
        runCatching { it.getInt(R.string::class.java) }.getOrNull()
    }
}
