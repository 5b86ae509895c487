/*
 * Wraps PrecheckEntity.contactNumber as a mutable property reference, casting the untyped receiver
 * to PrecheckEntity before each read or write.
 */
package com.torsarel.precheck.checks.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PrecheckEntityContactNumberField :
    MutablePropertyReference1Impl(
        PrecheckEntity::class.java,
        "contactNumber",
        "getContactNumber()Ljava/lang/String;",
        0
    ) {
    override fun get(
        receiver: Any?
    ): Any? {
        @Suppress(
            "UNCHECKED_CAST"
        )
        return (receiver as PrecheckEntity).contactNumber
    }

    /**
     * Only non-null Strings are accepted; a null or non-String value makes the cast throw.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        @Suppress(
            "UNCHECKED_CAST"
        )
        (receiver as PrecheckEntity).contactNumber = value as String
    }
}
