/*
 * Sends a guest's multipart image upload as a POST request and decodes the reply as an ImageDTO.
 * uploadImage builds the request as a builder lambda and pairs it with type data for ImageDTO. The
 * shared _converter then runs that lambda and deserializes the response. _converter must be
 * assigned before any call.
 */
package com.torsarel.precheck.image

import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import de.jensklingenberg.ktorfit.internal.KtorfitInterface
import de.jensklingenberg.ktorfit.internal.TypeData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.headers
import io.ktor.util.InternalAPI
import io.ktor.http.takeFrom
import io.ktor.http.content.NullBody
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
* The ktorfit processor creates this class automatically at compile time.
*/ 
 @OptIn(InternalAPI::class, ExperimentalStdlibApi::class)
 class _ImageServiceImpl : ImageService,KtorfitInterface {
   /**
    * Supplies both the base URL and the request execution; reading it before assignment throws
    * UninitializedPropertyAccessException.
    */
   override lateinit var _converter: KtorfitConverterHelper
 
  override suspend fun uploadImage(guestToken: String, body: MultiPartFormDataContent?):
      ImageDTO {
          val _requestData: io.ktor.client.request.HttpRequestBuilder.() -> Unit = {
             method =
            io.ktor.http.HttpMethod.parse("POST")
          url {
            // Plain concatenation with no separator, so a baseUrl ending in "api/" yields
            // "api/images".
            takeFrom(this@_ImageServiceImpl._converter.baseUrl+"images")
          }
          if(body == null) {
             // A null body is sent as Ktor's empty NullBody.
             this.body = NullBody
            this.bodyType = typeInfoImpl(typeOf<MultiPartFormDataContent>().javaType, MultiPartFormDataContent::class, typeOf<MultiPartFormDataContent>())
          } else if(body is io.ktor.http.content.OutgoingContent) {
             // Ready-made OutgoingContent such as multipart data is written as is, so no bodyType
             // is given.
             this.body = body
            this.bodyType = null
          }else {
             this.body = body
            this.bodyType = io.ktor.util.reflect.typeInfoImpl(typeOf<MultiPartFormDataContent>().javaType, MultiPartFormDataContent::class, typeOf<MultiPartFormDataContent>())
          }

          headers {
            // Each request carries the caller's guest token as a header.
            append("guest-token", guestToken)
            append("Content-Type", "multipart/form-data")
          }
                  }
          val _typeData = TypeData.createTypeData(qualifiedTypename="com.torsarel.precheck.image.ImageDTO",
      typeInfo=io.ktor.util.reflect.typeInfoImpl(typeOf<ImageDTO>().javaType, ImageDTO::class, typeOf<ImageDTO>()))
    // The non-null assertion throws NullPointerException if the converter returns null.
    return _converter.suspendRequest<ImageDTO, ImageDTO>(_typeData,_requestData)!!
           }
       }
