package com.torsarel.precheck.features.config.model

import com.torsarel.precheck.common.utilities.ResourceDTOInterface
import com.torsarel.precheck.features.config.entities.RequestedDocumentCategoryConfig
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
class RequestCategoryConfigDTO(

    override val id: String,
    val documentCategoryId: String,
    /**
     * This property indicates if the category is mandatory.
     */
    val mandatory: Boolean,
    override var createdAt: LocalDateTime,
    override var updatedAt: LocalDateTime,
    override var createdBy: String,
    override var updatedBy: String
):ResourceDTOInterface{

    //create db entity for request with corresponding config id
    fun toRequestedDocCategoryEntity():RequestedDocumentCategoryConfig{
        // Only the category id and mandatory flag are passed to the entity; id, timestamps,
        // createdBy and updatedBy stay on the DTO.
        return RequestedDocumentCategoryConfig(documentCategoryId,mandatory)
    }
}
