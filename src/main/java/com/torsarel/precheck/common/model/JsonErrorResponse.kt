package com.torsarel.precheck.common.model

import kotlinx.serialization.Serializable

/**
 * The body the server sends with an error status.
 */
@Serializable
data class JsonErrorResponse(
    val error: String,
    val errorDescription: String
)
