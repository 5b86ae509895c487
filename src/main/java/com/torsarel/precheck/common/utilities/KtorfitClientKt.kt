/*
 * Adds multipart form parts: appendDTO sends an object as a JSON text part, and appendFile sends
 * raw bytes with a given content type and file name.
 */
package com.torsarel.precheck.common.utilities

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Inline and reified so the serializer for T is found at compile time.
 */
inline fun <reified T> FormBuilder.appendDTO(name: String, body: T) {
    val dtoJson = Json.encodeToString(body)
    append(
        key = name,
        value = dtoJson,
        headers = Headers.build {
            append(HttpHeaders.ContentType, "application/json")
        }
    )
}

fun FormBuilder.appendFile(name: String, filename: String, fileData: ByteArray, contentType: String) {
    append(
        key = name,
        value = fileData,
        headers = Headers.build {
            append(HttpHeaders.ContentType, contentType)
            append(HttpHeaders.ContentDisposition, "filename=$filename")
        }
    )
}
