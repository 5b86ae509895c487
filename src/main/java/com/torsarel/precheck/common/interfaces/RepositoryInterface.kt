/*
 * Declares Realm-backed create, fetch, update and delete operations for one RealmObject type, each
 * run against the Realm the caller passes in.
 */
package com.torsarel.precheck.common.interfaces

import com.torsarel.precheck.common.storage.model.LocalRecordUpdateRequest
import io.realm.kotlin.Realm
import io.realm.kotlin.types.RealmObject

interface RepositoryInterface<T : RealmObject, V : LocalRecordUpdateRequest> {
    fun create(realm: Realm): T
    fun update(entity: T, updateRequest: V, realm: Realm): T
    fun fetch(id: String, realm: Realm): T?
    fun delete(entity: T, realm: Realm)
    /**
     * Throws unless the implementer overrides it.
     */
    fun deleteAll(entities: List<T>, realm: Realm) {
        throw NotImplementedError("deleteAll not implemented")
    }
}
