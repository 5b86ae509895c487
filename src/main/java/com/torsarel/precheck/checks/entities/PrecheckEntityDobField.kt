/*
 * Exposes PrecheckEntity.dob, a Realm timestamp, through a mutable property reference that reads
 * and writes it on a receiver cast to PrecheckEntity.
 */
package com.torsarel.precheck.checks.entities

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PrecheckEntityDobField :
    MutablePropertyReference1Impl(
        PrecheckEntity::class.java,
        "dob",
        "getDob()Lio/realm/kotlin/types/RealmInstant;",
        0
    ) {
    override fun get(
        receiver: Any?
    ): Any? {
        @Suppress(
            "UNCHECKED_CAST"
        )
        return (receiver as PrecheckEntity).dob
    }

    /**
     * The value must be a non-null RealmInstant; any other value, including null, fails the cast.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        @Suppress(
            "UNCHECKED_CAST"
        )
        (receiver as PrecheckEntity).dob =
            value as RealmInstant
    }
}
