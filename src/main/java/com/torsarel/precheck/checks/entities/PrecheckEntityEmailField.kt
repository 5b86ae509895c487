/*
 * Provides name-based get and set access to PrecheckEntity.email by casting the receiver to
 * PrecheckEntity.
 */
package com.torsarel.precheck.checks.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PrecheckEntityEmailField :
    MutablePropertyReference1Impl(
        PrecheckEntity::class.java,
        "email",
        "getEmail()Ljava/lang/String;",
        0
    ) {
    override fun get(
        receiver: Any?
    ): Any? {
        @Suppress(
            "UNCHECKED_CAST"
        )
        return (receiver as PrecheckEntity).email
    }

    /**
     * Assigning null throws, because the value is cast to non-null String rather than String?.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        @Suppress(
            "UNCHECKED_CAST"
        )
        (receiver as PrecheckEntity).email = value as String
    }
}
