/*
 * Gives name-based access to PrecheckEntity.requestedDocumentCategories, the list of
 * RequestedDocumentCategoryConfig entries, forwarding each get and set to a receiver cast to
 * PrecheckEntity.
 */
package com.torsarel.precheck.checks.entities

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PrecheckEntityRequestedDocumentCategoriesField :
    MutablePropertyReference1Impl(
        PrecheckEntity::class.java,
        "requestedDocumentCategories",
        "getRequestedDocumentCategories()Lio/realm/kotlin/types/RealmList;",
        0
    ) {
    override fun get(
        receiver: Any?
    ): Any? {
        @Suppress(
            "UNCHECKED_CAST"
        )
        return (receiver as PrecheckEntity).requestedDocumentCategories
    }

    /**
     * The element type in this cast is erased, so any RealmList passes here; mismatched items fail
     * only later, when read as RequestedDocumentCategoryConfig.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        @Suppress(
            "UNCHECKED_CAST"
        )
        (receiver as PrecheckEntity).requestedDocumentCategories =
            value as RealmList<com.torsarel.precheck.features.config.entities.RequestedDocumentCategoryConfig>
    }
}
