/*
 * Stores one precheck result in Realm: identity and contact details, the liveness and biometrics
 * outcome, portrait bytes, the captured documents and the requested document and component
 * configs.
 */
package com.torsarel.precheck.checks.entities

import com.torsarel.precheck.common.utilities.RealmByteArray
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.features.config.entities.RequestedComponentConfig
import com.torsarel.precheck.features.config.entities.RequestedDocumentCategoryConfig
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Realm entity class for persisting Precheck results
 */
class PrecheckEntity : RealmObject {
    /**
     * Realm keeps one object per checkId.
     */
    @PrimaryKey
    var checkId: String? = null
    var forename: String? = null
    var surname: String? = null
    var contactNumber: String? = null
    var email: String? = null
    /**
     * The date of birth is held as a RealmInstant.
     */
    var dob: RealmInstant? = null
    /**
     * Null means no result was recorded, which differs from false.
     */
    var livenessPassed: Boolean? = null
    /**
     * Starts as a new RealmByteArray rather than null, though null can still be assigned.
     */
    var portraitImageData: RealmByteArray? = RealmByteArray()
    /**
     * The lists start empty, so a record with no documents or configs still holds a list.
     */
    var documents: RealmList<DocumentEntity> = realmListOf()
    var biometricsSkipped: Boolean? = null
    var requestedDocumentCategories: RealmList<RequestedDocumentCategoryConfig> = realmListOf()
    var requestedComponentCategories: RealmList<RequestedComponentConfig> = realmListOf()
}
