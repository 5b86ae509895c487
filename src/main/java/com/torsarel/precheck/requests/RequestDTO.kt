/*
 * Holds one request with candidate, requester, configuration and audit fields, mapped to JSON by
 * kotlinx.serialization and made Parcelable by Parcelize. The companion gives JsonParceler the
 * generated deserializer and an encoder, pairing decoding and encoding for this type.
 */
package com.torsarel.precheck.requests

import android.os.Parcelable
import com.torsarel.precheck.common.utilities.JsonParceler
import com.torsarel.precheck.common.utilities.ResourceDTOInterface
import com.torsarel.precheck.features.config.model.RequestCategoryConfigDTO
import com.torsarel.precheck.features.config.model.RequestComponentConfigDTO
import kotlinx.datetime.LocalDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Only the configuration lists have defaults; any other key missing from JSON, even a nullable
 * one, fails decoding.
 */
@Serializable
@Parcelize
class RequestDTO(
    override var id: String,
    val candidateName: String,
    val candidateEmail: String?,
    var candidateContactNumber: String?,
    val requesterName: String,
    val requesterEmail: String,
    val requesterContactNumber: String,
    val categoryConfigurations: List<RequestCategoryConfigDTO> = emptyList(),
    val componentConfigurations: List<RequestComponentConfigDTO> = emptyList(),
    val requestStatus: String,
    val checkId: String?,
    var completedAt: LocalDateTime?,
    override val createdAt: LocalDateTime,
    override val updatedAt: LocalDateTime,
    override val createdBy: String,
    override val updatedBy: String
): ResourceDTOInterface, Parcelable {
    // Parcels the DTO as its JSON form
    companion object: JsonParceler<RequestDTO> {
        override val serializer: DeserializationStrategy<RequestDTO> = serializer()

        /**
         * Default Json omits values equal to their defaults, so empty configuration lists are
         * dropped and restored empty on decode.
         */
        override fun encodeToString(v: RequestDTO): String = Json.encodeToString(v)
    }
}
