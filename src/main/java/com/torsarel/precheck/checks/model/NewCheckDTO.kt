/*
 * Serializable data for a new check, where constructor properties without defaults must be present
 * when decoding, body properties default to null if absent, and dateOfBirth uses an ISO 8601
 * string such as "1990-05-17".
 */
package com.torsarel.precheck.checks.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
class NewCheckDTO (
    var requestId: String,
    var forename: String,
    var surname: String,
    var contactNumber: String?,
    var email: String?,
    val livenessPassed: Boolean,
    val contact: Boolean,

    @Serializable(with = LocalDateIso8601Serializer::class)
    var dateOfBirth: LocalDate
) {
    var shareCode: String? = null
    var shareCodeNationality: String? = null

    var portraitImage: String? = null

    var documents: List<String>? = null

    /**
     * Nullable, so an absent value stays null and is distinct from an explicit false.
     */
    var biometricsSkipped: Boolean? = null
}
