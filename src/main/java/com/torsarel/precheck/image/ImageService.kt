/*
 * Ktorfit declaration of the image upload endpoint. It is a multipart POST to the images path that
 * sends the guest token as a header and decodes the reply into ImageDTO.
 */
package com.torsarel.precheck.image

import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.Header
import de.jensklingenberg.ktorfit.http.Headers
import de.jensklingenberg.ktorfit.http.Multipart
import de.jensklingenberg.ktorfit.http.POST
import io.ktor.client.request.forms.MultiPartFormDataContent

interface ImageService {
    @POST("images")
    @Multipart
    @Headers("Content-Type: multipart/form-data")
    suspend fun uploadImage(@Header("guest-token") guestToken: String, @Body body: MultiPartFormDataContent?): ImageDTO
}
