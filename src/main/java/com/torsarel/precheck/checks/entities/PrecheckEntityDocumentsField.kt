/*
 * Lets callers read and replace PrecheckEntity.documents, the entity's list of DocumentEntity
 * items, through a mutable property reference keyed by name and getter descriptor.
 */
package com.torsarel.precheck.checks.entities

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PrecheckEntityDocumentsField :
    MutablePropertyReference1Impl(
        PrecheckEntity::class.java,
        "documents",
        "getDocuments()Lio/realm/kotlin/types/RealmList;",
        0
    ) {
    override fun get(
        receiver: Any?
    ): Any? {
        @Suppress(
            "UNCHECKED_CAST"
        )
        return (receiver as PrecheckEntity).documents
    }

    /**
     * The generic cast is unchecked: at runtime only the RealmList type is verified, so wrong
     * element types show up later, when items are read.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        @Suppress(
            "UNCHECKED_CAST"
        )
        (receiver as PrecheckEntity).documents =
            value as RealmList<com.torsarel.precheck.documents.entities.DocumentEntity>
    }
}
