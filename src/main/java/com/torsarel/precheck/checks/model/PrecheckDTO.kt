/*
 * Serializable carrier for one precheck record, holding the person's name, contact details and
 * date of birth, the liveness and biometrics outcome, an optional portrait and document list, and
 * the audit fields required by ResourceDTOInterface. Dates and timestamps are encoded as ISO 8601
 * strings through the kotlinx-datetime serializers.
 */
package com.torsarel.precheck.checks.model

import com.torsarel.precheck.common.utilities.ResourceDTOInterface
import com.torsarel.precheck.documents.model.DocumentDTO
import com.torsarel.precheck.image.ImageDTO
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * The id is the only mutable property, so it can be reassigned after construction, while the
 * nullable fields such as documents and biometricsSkipped may hold null, which is distinct from an
 * empty list or false.
 */
@Serializable
class PrecheckDTO(
    override var id: String,
    val requestId: String,
    val forename: String,
    val surname: String,
    val contactNumber: String?,
    val email: String?,
    val livenessPassed: Boolean,
    val shareCode: String?,
    val portraitImage: ImageDTO?,
    val documents: List<DocumentDTO>?,
    val biometricsSkipped: Boolean?,
    @Serializable(with = LocalDateIso8601Serializer::class)
    val dateOfBirth: LocalDate,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    override val createdAt: LocalDateTime,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    override val updatedAt: LocalDateTime,
    override val createdBy: String,
    override val updatedBy: String,
) : ResourceDTOInterface
