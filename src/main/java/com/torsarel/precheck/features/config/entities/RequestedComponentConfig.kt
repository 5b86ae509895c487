/*
 * Stores one nullable component id as a Realm object, which can be set when the object is
 * constructed.
 */
package com.torsarel.precheck.features.config.entities

import io.realm.kotlin.types.RealmObject

class RequestedComponentConfig(): RealmObject {
    var componentId: String? = null

    constructor(componentId: String): this() {
        this.componentId = componentId
    }
}
