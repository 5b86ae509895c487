/*
 * Implements RequestService over Ktorfit: getRequest sends a GET to the converter's base URL plus
 * requests/current, with the guest token in a guest-token header, and decodes the reply as a
 * RequestDTO. _converter must be assigned before any call, which createRequestService does.
 */
package com.torsarel.precheck.requests

import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import de.jensklingenberg.ktorfit.internal.KtorfitInterface
import de.jensklingenberg.ktorfit.internal.TypeData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

public class _RequestServiceImpl() : RequestService, KtorfitInterface {


  override lateinit var _converter: KtorfitConverterHelper


  override suspend fun getRequest(guestToken: String): RequestDTO {
    val _ext: HttpRequestBuilder.() -> Unit = {
       this.method = HttpMethod.parse("GET")
       url {
          this.takeFrom("""${_converter.baseUrl}requests/current""")
       }
       this.headers {
          append("""guest-token""", guestToken)
       }
    }
    val _typeData = TypeData.createTypeData("com.torsarel.precheck.requests.RequestDTO",
        typeInfo<RequestDTO>())

    // If the converter yields null rather than a body, the !! throws NullPointerException instead
    // of returning null.
    return _converter.suspendRequest<RequestDTO, RequestDTO>(_typeData, _ext)!!
  }
}
