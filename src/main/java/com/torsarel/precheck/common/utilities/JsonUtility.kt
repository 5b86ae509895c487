/*
 * Shares one configured Jackson mapper, built on first use of the object.
 */
package com.torsarel.precheck.common.utilities

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule

object JsonUtility {
    val mapper: ObjectMapper = run {
        val objectMapper = ObjectMapper()
        // Unknown JSON fields make deserialization throw instead of being skipped.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, true)
        // Lets java.time types be read and written.
        objectMapper.registerModule(JavaTimeModule())

        objectMapper
    }
}
