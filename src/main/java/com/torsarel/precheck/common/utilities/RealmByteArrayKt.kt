/*
 * Wraps a byte array in a new Base64-backed RealmByteArray.
 */
package com.torsarel.precheck.common.utilities

fun ByteArray.toRealmByteArray(): RealmByteArray {
    return RealmByteArray(this)
}
