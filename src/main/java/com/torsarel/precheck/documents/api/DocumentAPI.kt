/*
 * Declares one suspending POST to the relative path "documents" that sends a NewDocumentDTO as
 * JSON with a per-call guest-token header and returns the decoded DocumentDTO.
 */
package com.torsarel.precheck.documents.api

import com.torsarel.precheck.documents.model.DocumentDTO
import com.torsarel.precheck.documents.model.NewDocumentDTO
import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.Header
import de.jensklingenberg.ktorfit.http.Headers
import de.jensklingenberg.ktorfit.http.POST

@Suppress("unused")
interface DocumentAPI {
    @Headers("Content-Type: application/json")
    @POST("documents")
    suspend fun createDocument(
        @Header("guest-token") guestToken: String,
        @Body document: NewDocumentDTO?,
    ): DocumentDTO
}
