/*
 * Gives get and set access to PrecheckEntity.checkId through an untyped property reference whose
 * descriptor names a getter returning String.
 */
package com.torsarel.precheck.checks.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PrecheckEntityCheckIdField :
    MutablePropertyReference1Impl(
        /* owner = */
        PrecheckEntity::class.java,
        /* name = */
        "checkId",
        /* signature = */
        "getCheckId()Ljava/lang/String;",
        0
    ) {
    override fun get(
        receiver: Any?
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        return (receiver as PrecheckEntity).checkId
    }

    /**
     * The cast to non-null String means a null value throws instead of clearing checkId.
     */
    override fun set(receiver: Any?, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (receiver as PrecheckEntity).checkId = value as String
    }
}
