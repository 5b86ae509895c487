/*
 * Gives name-based access to PrecheckEntity.requestedComponentCategories, the list of
 * RequestedComponentConfig entries, by casting the receiver to PrecheckEntity on each get and set.
 */
package com.torsarel.precheck.checks.entities

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PrecheckEntityRequestedComponentCategoriesField :
    MutablePropertyReference1Impl(
        PrecheckEntity::class.java,
        "requestedComponentCategories",
        "getRequestedComponentCategories()Lio/realm/kotlin/types/RealmList;",
        0
    ) {
    override fun get(
        receiver: Any?
    ): Any? {
        @Suppress(
            "UNCHECKED_CAST"
        )
        return (receiver as PrecheckEntity).requestedComponentCategories
    }

    /**
     * The cast only checks that the value is a RealmList, since its element type is erased; a list
     * of another type is stored and fails only when items are read as RequestedComponentConfig.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        @Suppress(
            "UNCHECKED_CAST"
        )
        (receiver as PrecheckEntity).requestedComponentCategories =
            value as RealmList<com.torsarel.precheck.features.config.entities.RequestedComponentConfig>
    }
}
