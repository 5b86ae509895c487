/*
 * Provides a mutable property reference to PrecheckEntity.biometricsSkipped. Its get and set cast
 * the untyped receiver to PrecheckEntity and forward to that property.
 */
package com.torsarel.precheck.checks.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PrecheckEntityBiometricsSkippedField :
    MutablePropertyReference1Impl(
        PrecheckEntity::class.java,
        "biometricsSkipped",
        "getBiometricsSkipped()Ljava/lang/Boolean;",
        0
    ) {
    override fun get(
        receiver: Any?
    ): Any? {
        @Suppress(
            "UNCHECKED_CAST"
        )
        return (receiver as PrecheckEntity).biometricsSkipped
    }

    /**
     * The value is cast to Boolean?, so null is stored as is; a receiver of another type throws.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        @Suppress(
            "UNCHECKED_CAST"
        )
        (receiver as PrecheckEntity).biometricsSkipped =
            value as Boolean?
    }
}
