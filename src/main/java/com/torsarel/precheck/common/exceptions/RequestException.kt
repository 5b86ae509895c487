/*
 * Builds RuntimeExceptions whose message is meant to be shown to the user. httpError reads the
 * response body, tries to parse it as a JSON error and picks either a localized text or the
 * server's description. networkError and unexpectedError print the cause and wrap it with a fixed
 * localized message. All three read strings through PrecheckApplication.instance, so that instance
 * must exist before any of them is called.
 */
package com.torsarel.precheck.common.exceptions

import android.util.Log
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R
import com.torsarel.precheck.common.extensions.getTAG
import com.torsarel.precheck.common.model.JsonErrorResponse
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json

class RequestException(message: String, exception: Throwable?) : RuntimeException(message, exception) {
    companion object {
        suspend fun httpError(response: HttpResponse): RequestException {
            Log.e(getTAG(), "Http error for url: " + response.request.url)
            val body = response.bodyAsText()
            // Any body that does not decode as JsonErrorResponse, including an empty one, gives
            // null here, which sends control to the raw-body branch below.
            val jsonErrorResponse = try {
                Json.decodeFromString(JsonErrorResponse.serializer(), body)
            } catch (exception: Throwable) {
                exception.printStackTrace()
                null
            }
            val errorMessage = if (jsonErrorResponse != null) {
                // On 401, two known error names become localized token messages. Any other name
                // falls back to the server's own description.
                if (response.status == HttpStatusCode.Unauthorized) {
                    when (jsonErrorResponse.error) {
                        "TokenNotFoundException" -> PrecheckApplication.instance.getString(R.string.token_invalid_error)
                        "TokenExpiredException" -> PrecheckApplication.instance.getString(R.string.token_expired_error)
                        else -> jsonErrorResponse.errorDescription
                    }
                } else if (response.status == HttpStatusCode.UpgradeRequired) {
                    jsonErrorResponse.errorDescription
                } else {
                    jsonErrorResponse.errorDescription
                }
            } else {
                "$body".ifEmpty { PrecheckApplication.instance.getString(R.string.generic_server_error) }
            }

            // The status code is placed before the text, so a 401 with TokenExpiredException gives
            // "401 - " followed by the expired-token string. No cause is attached.
            return RequestException("${response.status.value} - $errorMessage", null)
        }

        fun networkError(exception: Throwable): RequestException {
            exception.printStackTrace()
            return RequestException(PrecheckApplication.instance.getString(R.string.network_error), exception)
        }

        fun unexpectedError(exception: Throwable): RequestException {
            exception.printStackTrace()
            return RequestException(PrecheckApplication.instance.getString(R.string.unexpected_error), exception)
        }
    }
}
