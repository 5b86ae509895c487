/*
 * Serializable payload carrying the request id under the JSON key "requestId".
 */
package com.torsarel.precheck.image

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NewImageDTO(
    @SerialName("requestId") val requestId: String,
)
