/*
 * Offers a mutable property reference to PrecheckEntity.livenessPassed, a nullable Boolean read
 * and written on a receiver cast to PrecheckEntity.
 */
package com.torsarel.precheck.checks.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PrecheckEntityLivenessPassedField :
    MutablePropertyReference1Impl(
        PrecheckEntity::class.java,
        "livenessPassed",
        "getLivenessPassed()Ljava/lang/Boolean;",
        0
    ) {
    override fun get(
        receiver: Any?
    ): Any? {
        @Suppress(
            "UNCHECKED_CAST"
        )
        return (receiver as PrecheckEntity).livenessPassed
    }

    /**
     * Casting to Boolean? lets null be stored, which leaves the flag unset rather than false.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        @Suppress(
            "UNCHECKED_CAST"
        )
        (receiver as PrecheckEntity).livenessPassed =
            value as Boolean?
    }
}
