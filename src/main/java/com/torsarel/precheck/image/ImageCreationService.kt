/*
 * Uploads JPEG bytes to the images endpoint on the injected dispatcher and returns the server's
 * ImageDTO. The request is a two-part form: the raw bytes as a file part, and a JSON-encoded
 * NewImageDTO carrying the request id.
 */
package com.torsarel.precheck.image

import com.torsarel.precheck.common.utilities.KtorfitClient
import com.torsarel.precheck.common.utilities.appendFile
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ImageCreationService @Inject constructor(var dispatcher: CoroutineDispatcher) {
    suspend fun uploadImage(guestToken: String, requestId: String, imageData: ByteArray): ImageDTO = withContext(dispatcher) {
        KtorfitClient.imageAPI.uploadImage(guestToken, MultiPartFormDataContent(
            formData {
                appendFile("file", "image.jpeg", imageData, "image/jpeg")

                // This part carries its own application/json Content-Type header, separate from
                // the image/jpeg type of the file part.
                append("resourceDTO", Json.encodeToString(NewImageDTO(requestId)), Headers.build {
                    append(HttpHeaders.ContentType, "application/json")
                })
            }))
    }
}
