/*
 * Exposes PrecheckEntity.portraitImageData, held as a RealmByteArray, through a mutable property
 * reference that forwards get and set to the entity.
 */
package com.torsarel.precheck.checks.entities

import com.torsarel.precheck.common.utilities.RealmByteArray
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PrecheckEntityPortraitImageDataField :
    MutablePropertyReference1Impl(
        PrecheckEntity::class.java,
        "portraitImageData",
        "getPortraitImageData()Lcom/torsarel/precheck/common/utilities/RealmByteArray;",
        0
    ) {
    override fun get(
        receiver: Any?
    ): Any? {
        @Suppress(
            "UNCHECKED_CAST"
        )
        return (receiver as PrecheckEntity).portraitImageData
    }

    /**
     * Only a non-null RealmByteArray is accepted; a raw ByteArray or null makes the cast throw, so
     * callers must wrap the bytes first.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        @Suppress(
            "UNCHECKED_CAST"
        )
        (receiver as PrecheckEntity).portraitImageData =
            value as RealmByteArray
    }
}
