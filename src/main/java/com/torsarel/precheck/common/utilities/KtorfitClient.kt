package com.torsarel.precheck.common.utilities

import com.torsarel.precheck.BuildConfig
import com.torsarel.precheck.checks.services.PrecheckAPI
import com.torsarel.precheck.checks.services.createPrecheckAPI
import com.torsarel.precheck.common.exceptions.RequestException
import com.torsarel.precheck.documents.api.DocumentAPI
import com.torsarel.precheck.documents.api.createDocumentAPI
import com.torsarel.precheck.image.ImageService
import com.torsarel.precheck.image.createImageService
import com.torsarel.precheck.requests.RequestService
import com.torsarel.precheck.requests.createRequestService
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The app's API services on one Ktorfit instance. The base URL is BuildConfig.RESOURCE_SERVER_URL
 * unless the system property [SERVER_URL_PROPERTY] names another one (ending in "/"); it is read
 * once, when this object is first used.
 */
object KtorfitClient {
    const val SERVER_URL_PROPERTY = "precheck.server.url"

    private val ktorfit: Ktorfit = Ktorfit.Builder()
        .baseUrl(System.getProperty(SERVER_URL_PROPERTY) ?: BuildConfig.RESOURCE_SERVER_URL)
        .httpClient(HttpClient(OkHttp) {
            install(ContentNegotiation) {
                json(Json { ignoreUnknownKeys = true })
            }
            // Any status outside 2xx reaches the caller as a RequestException.
            HttpResponseValidator {
                validateResponse { response ->
                    if (!response.status.isSuccess()) {
                        throw RequestException.httpError(response)
                    }
                }
            }
        })
        .build()

    val precheckAPI: PrecheckAPI = ktorfit.createPrecheckAPI()
    val documentAPI: DocumentAPI = ktorfit.createDocumentAPI()
    val imageAPI: ImageService = ktorfit.createImageService()
    val requestService: RequestService = ktorfit.createRequestService()
}
