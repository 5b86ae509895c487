/*
 * Implements DocumentAPI by building a Ktor request lambda and handing it to the converter helper,
 * which runs the request and converts the response into a DocumentDTO. The _converter field must
 * be assigned before createDocument is called, and the factory in this package does that right
 * after construction.
 */
package com.torsarel.precheck.documents.api

import com.torsarel.precheck.documents.model.DocumentDTO
import com.torsarel.precheck.documents.model.NewDocumentDTO
import de.jensklingenberg.ktorfit.internal.InternalKtorfitApi
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import de.jensklingenberg.ktorfit.internal.KtorfitInterface
import de.jensklingenberg.ktorfit.internal.TypeData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.http.takeFrom
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "RedundantNullableReturnType",
  "USELESS_CAST",
  "UNUSED_ANONYMOUS_PARAMETER"
)
@OptIn(InternalKtorfitApi::class, InternalAPI::class)
internal class _DocumentAPIImpl : DocumentAPI, KtorfitInterface {
  /**
   * Reading this before assignment throws UninitializedPropertyAccessException.
   */
  override lateinit var _converter: KtorfitConverterHelper

  override suspend fun createDocument(guestToken: String, document: NewDocumentDTO?): DocumentDTO {
    val request: HttpRequestBuilder.() -> Unit = {
      method = HttpMethod.parse("POST")
      url {
        // Plain string concatenation, so baseUrl needs a trailing slash for "documents" to join as
        // a path segment.
        takeFrom(_converter.baseUrl + "documents")
      }
      if(document == null) {
          body = NullBody
          bodyType = typeInfo<NewDocumentDTO>()
      } else if(document is OutgoingContent) {
          // Content already in wire form is sent unchanged with no type info, so no serializer
          // runs.
          body = document
          bodyType = null
      } else {
          body = document
          bodyType = typeInfo<NewDocumentDTO>()
      }
      headers {
          append("guest-token", guestToken)
          append("Content-Type", "application/json")
      }
    }
    // The !! turns a null converted result into a NullPointerException.
    return _converter.suspendRequest<DocumentDTO, DocumentDTO>(TypeData.createTypeData(
        "com.torsarel.precheck.documents.model.DocumentDTO", typeInfo<DocumentDTO>()), request)!!
  }
}
