/*
 * Process-wide singleton of mutable personal details; each field starts null and keeps its value
 * until reassigned.
 */
package com.torsarel.precheck.checks.services

import io.realm.kotlin.types.RealmInstant

object TransientCheckData {
    var forename: String? = null

    var surname: String? = null

    var phoneCountryCode: String? = null

    var contactNumber: String? = null

    var email: String? = null

    var dob: RealmInstant? = null
}
