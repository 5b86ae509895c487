/*
 * Carries one component link of a request as a serializable resource DTO with audit fields, and
 * converts it into a RequestedComponentConfig entity.
 */
package com.torsarel.precheck.features.config.model

import com.torsarel.precheck.common.utilities.ResourceDTOInterface
import com.torsarel.precheck.features.config.entities.RequestedComponentConfig
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
class RequestComponentConfigDTO(
    override val id: String,
    val componentId: String,
    val requestId: String,
    override val createdAt: LocalDateTime,
    override val updatedAt: LocalDateTime,
    override val createdBy: String,
    override val updatedBy: String
):ResourceDTOInterface{

    /**
     * Only componentId reaches the entity; id, requestId and the audit fields are dropped in this
     * conversion.
     */
    fun toRequestComponentConfigEntity():RequestedComponentConfig{
       return RequestedComponentConfig(componentId)
    }
}
