/*
 * Reads and writes PrecheckEntity.surname through a mutable property reference, casting the
 * untyped receiver to PrecheckEntity on each call.
 */
package com.torsarel.precheck.checks.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PrecheckEntitySurnameField :
    MutablePropertyReference1Impl(
        PrecheckEntity::class.java,
        "surname",
        "getSurname()Ljava/lang/String;",
        0
    ) {
    override fun get(
        receiver: Any?
    ): Any? {
        @Suppress(
            "UNCHECKED_CAST"
        )
        return (receiver as PrecheckEntity).surname
    }

    /**
     * Only a non-null String can be assigned; null or another type makes the cast throw.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        @Suppress(
            "UNCHECKED_CAST"
        )
        (receiver as PrecheckEntity).surname = value as String
    }
}
