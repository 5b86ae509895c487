/*
 * Realm-stored entry pairing a document category id with a mandatory flag; equality and hashing
 * use only the category id.
 */
package com.torsarel.precheck.features.config.entities

import io.realm.kotlin.types.RealmObject

class RequestedDocumentCategoryConfig: RealmObject {
    constructor(documentCategoryId: String, mandatory:Boolean) {
        this.documentCategoryId = documentCategoryId
        this.mandatory = mandatory
    }

    /**
     * Realm Kotlin needs a no-argument constructor to create managed objects.
     */
    constructor()

    var documentCategoryId:String? = null
    var mandatory:Boolean? = null
    /**
     * mandatory is ignored here, so two entries that differ only in that flag count as equal.
     */
    override fun equals(other: Any?): Boolean {
        val otherRequestedDocumentCategory = other as? RequestedDocumentCategoryConfig
        return otherRequestedDocumentCategory?.documentCategoryId == documentCategoryId
    }

    override fun hashCode(): Int {
        return documentCategoryId?.hashCode() ?:0
    }
}
