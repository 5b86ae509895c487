/*
 * Implements PrecheckAPI by building the Ktor request for createPrecheck directly and running it
 * through the Ktorfit converter helper. The builder lambda sets the method, URL, body and headers.
 * The helper then makes the call and converts the response into PrecheckDTO.
 */
package com.torsarel.precheck.checks.services

import com.torsarel.precheck.checks.model.NewCheckDTO
import com.torsarel.precheck.checks.model.PrecheckDTO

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
import io.ktor.util.reflect.typeInfoImpl

import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType

@OptIn(InternalAPI::class)
internal class _PrecheckAPIImpl : PrecheckAPI, KtorfitInterface {
  /**
   * Must be assigned before createPrecheck is called, or reading it throws
   * UninitializedPropertyAccessException; createPrecheckAPI sets it.
   */
  override lateinit var _converter: KtorfitConverterHelper

  override suspend fun createPrecheck(guestToken: String, precheck: NewCheckDTO?): PrecheckDTO {
    val _builder: HttpRequestBuilder.() -> Unit = {
      method = HttpMethod.parse("POST")
      url {
        takeFrom(
          _converter.baseUrl + "checks"
        )
      }

      if (precheck == null) {
        // A null DTO is sent as NullBody but is still tagged with the NewCheckDTO type.
        body = NullBody
        bodyType = typeInfoImpl(typeOf<NewCheckDTO>().javaType, NewCheckDTO::class, typeOf<NewCheckDTO>())
      } else if (precheck is OutgoingContent) {
        // A body that is already OutgoingContent is passed through with no type information for
        // conversion.
        body = precheck
        bodyType = null
      } else {
        body = precheck
        bodyType = typeInfoImpl(typeOf<NewCheckDTO>().javaType, NewCheckDTO::class, typeOf<NewCheckDTO>())
      }

      headers {
        append("guest-token", guestToken)
        append("Content-Type", "application/json")
      }
    }

    val _typeData = TypeData.createTypeData("com.torsarel.precheck.checks.model.PrecheckDTO", typeInfoImpl(typeOf<PrecheckDTO>().javaType, PrecheckDTO::class, typeOf<PrecheckDTO>()))
    // If suspendRequest returns null, the non-null assertion turns it into a NullPointerException.
    return _converter.suspendRequest<PrecheckDTO, PrecheckDTO>(_typeData, _builder)!!
  }
}
