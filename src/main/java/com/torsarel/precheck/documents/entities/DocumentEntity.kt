/*
 * Realm-stored document record, with a nullable string id as its key, descriptive string fields,
 * an ordered list of DocumentImage entries, an expiry instant and biometric bytes.
 */
package com.torsarel.precheck.documents.entities

import com.torsarel.precheck.common.utilities.RealmByteArray
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class DocumentEntity : RealmObject {
    /**
     * Realm allows one object per documentId, so inserting a duplicate id fails unless the write
     * uses an update policy.
     */
    @PrimaryKey
    var documentId: String? = null
    var documentType: String? = null
    var documentCategory: String? = null
    /**
     * Starts as an empty list, so it is never null.
     */
    var images: RealmList<DocumentImage> = realmListOf()
    var documentNumber: String? = null
    var nationality: String? = null
    var expiryDate: RealmInstant? = null
    var biometricData: RealmByteArray? = null
}
