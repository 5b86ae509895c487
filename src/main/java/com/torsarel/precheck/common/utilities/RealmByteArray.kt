/*
 * Stores bytes in Realm as a Base64 string, decoded again on each read of bytes.
 */
package com.torsarel.precheck.common.utilities

import io.ktor.util.decodeBase64Bytes
import io.ktor.util.encodeBase64
import io.realm.kotlin.types.EmbeddedRealmObject

class RealmByteArray() : EmbeddedRealmObject {
    constructor(byteArray: ByteArray) : this() {
        stringRepresentation = byteArray.encodeBase64()
    }

    var stringRepresentation: String? = null
    /**
     * Null when nothing was set.
     */
    val bytes: ByteArray? get() = stringRepresentation?.decodeBase64Bytes()
}
