/*
 * Reads and writes PrecheckEntity.forename through a mutable property reference whose get and set
 * cast their untyped arguments.
 */
package com.torsarel.precheck.checks.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PrecheckEntityForenameField :
    MutablePropertyReference1Impl(
        PrecheckEntity::class.java,
        "forename",
        "getForename()Ljava/lang/String;",
        0
    ) {
    override fun get(
        receiver: Any?
    ): Any? {
        @Suppress(
            "UNCHECKED_CAST"
        )
        return (receiver as PrecheckEntity).forename
    }

    /**
     * The receiver must be a PrecheckEntity and the value a non-null String, otherwise the casts
     * throw.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        @Suppress(
            "UNCHECKED_CAST"
        )
        (receiver as PrecheckEntity).forename = value as String
    }
}
