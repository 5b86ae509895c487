/*
 * Holds one stored document for kotlinx.serialization, with the audit fields required by
 * ResourceDTOInterface, plus category, descriptor, optional number, nationality and expiry, images
 * and optional biometric bytes.
 */
package com.torsarel.precheck.documents.model

import com.torsarel.precheck.common.utilities.ByteArrayAsStringSerialiser
import com.torsarel.precheck.common.utilities.ResourceDTOInterface
import com.torsarel.precheck.image.ImageDTO
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * biometricData goes through ByteArrayAsStringSerialiser, so the bytes are written as a string
 * rather than kotlinx's default list of numbers.
 */
@Serializable
class DocumentDTO(
    override var id: String,
    val documentDescriptorId: String,
    val documentCategory: String,
    val documentNumber: String?,
    val nationality: String?,
    val expirationDate: LocalDate?,
    val images: List<ImageDTO>,
    @Serializable(with = ByteArrayAsStringSerialiser::class)
    val biometricData: ByteArray?,
    override val createdAt: LocalDateTime,
    override val updatedAt: LocalDateTime,
    override val createdBy: String,
    override val updatedBy: String,
) : ResourceDTOInterface
