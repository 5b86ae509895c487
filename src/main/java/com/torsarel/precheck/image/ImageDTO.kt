/*
 * Serializable model of an image resource as returned by the upload call, implementing the shared
 * resource interface. Both timestamps use the ISO-8601 LocalDateTime serializer, so they carry no
 * time zone.
 */
package com.torsarel.precheck.image

import com.torsarel.precheck.common.utilities.ResourceDTOInterface
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class ImageDTO(
    override val id: String,
    @Serializable(with = LocalDateTimeIso8601Serializer::class) override val createdAt: LocalDateTime,
    @Serializable(with = LocalDateTimeIso8601Serializer::class) override val updatedAt: LocalDateTime,
    override val createdBy: String,
    override val updatedBy: String,
): ResourceDTOInterface
