package com.torsarel.precheck.documents.entities

import com.torsarel.precheck.common.utilities.RealmByteArray
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Realm entity for one photo of a document; the bytes are kept Base64-encoded in imageData.
 */
class DocumentImage : RealmObject {
    @PrimaryKey
    var id: String? = null
    var imageData: RealmByteArray? = null
    var createdAt: RealmInstant? = null
    var updatedAt: RealmInstant? = null
}
