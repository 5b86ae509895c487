/*
 * A second property reference to PrecheckEntity.checkId, with the same name and descriptor as
 * PrecheckEntityCheckIdField, so both read and write one value.
 */
package com.torsarel.precheck.checks.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PrecheckEntityPrimaryKeyCheckIdField :
    MutablePropertyReference1Impl(
        PrecheckEntity::class.java,
        "checkId",
        "getCheckId()Ljava/lang/String;",
        0
    ) {
    override fun get(
        receiver: Any?
    ): Any? {
        @Suppress(
            "UNCHECKED_CAST"
        )
        return (receiver as PrecheckEntity).checkId
    }

    /**
     * Writes replace checkId itself; a null value throws on the String cast.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        @Suppress(
            "UNCHECKED_CAST"
        )
        (receiver as PrecheckEntity).checkId = value as String
    }
}
