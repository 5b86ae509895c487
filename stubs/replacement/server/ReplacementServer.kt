/*
 * Stand-in (stubs/) for the app's resource server, which can't be had here: a small HTTP server on
 * the JDK's com.sun.net.httpserver that serves what the app's API interfaces call
 * (GET requests/current, POST images, POST documents, POST checks, each with the "guest-token"
 * header), keeps in memory what it is sent and answers with the DTOs the app reads
 * (requests/RequestDTO, image/ImageDTO, documents/model/DocumentDTO, checks/model/PrecheckDTO).
 * An unknown or expired token gets 401 with the JSON error body RequestException reads.
 *
 * Run: replacement.server.ReplacementServerKt [--port 8080] [--data requests.json]
 *          [--request "TOKEN|Candidate Name|Requester Name|IDVT,PROOF_OF_NAME_CHANGE?"]...
 * (a category ending in "?" is optional); the data file is a JSON array of [CandidateRequest].
 * Point the app at it with -Dprecheck.server.url=http://127.0.0.1:8080/
 */
package replacement.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * A candidate request as the server is given it. categories maps a document category id to
 * whether it is mandatory; components are component ids.
 */
@Serializable
class CandidateRequest(
    val guestToken: String,
    val candidateName: String,
    val candidateEmail: String? = null,
    val candidateContactNumber: String? = null,
    val requesterName: String = "Requester",
    val requesterEmail: String = "requester@example.com",
    val requesterContactNumber: String = "+441234567890",
    val categories: Map<String, Boolean> = mapOf("IDVT" to true),
    val components: List<String> = emptyList(),
    val status: String = "REQUESTED",
    val expired: Boolean = false,
)

/** An uploaded image: its id, the request it was sent for and its bytes. */
class StoredImage(val id: String, val requestId: String, val bytes: ByteArray, val dto: JsonObject)

class ReplacementServer {

    private class StoredRequest(val given: CandidateRequest, val id: String, val createdAt: String) {
        var status = given.status
        var checkId: String? = null
        var completedAt: String? = null
    }

    private class HttpError(val status: Int, val error: String, val description: String) : Exception(description)

    private val requests = LinkedHashMap<String, StoredRequest>()
    private val images = LinkedHashMap<String, StoredImage>()
    private val documents = LinkedHashMap<String, JsonObject>()
    private val checks = LinkedHashMap<String, JsonObject>()
    private var http: HttpServer? = null

    /** Starts listening on 127.0.0.1; port 0 takes a free one. Returns the port. */
    fun start(port: Int = 0): Int {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
        http = server
        return server.address.port
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** Adds a request (replacing one with the same token) and returns it as GET requests/current sends it. */
    @Synchronized
    fun addRequest(request: CandidateRequest): JsonObject {
        val stored = StoredRequest(request, UUID.randomUUID().toString(), now())
        requests[request.guestToken] = stored
        return requestJson(stored)
    }

    /** The request for this token as GET requests/current would send it, or null. */
    @Synchronized
    fun request(guestToken: String): JsonObject? = requests[guestToken]?.let { requestJson(it) }

    @Synchronized
    fun images(): List<StoredImage> = images.values.toList()

    /** The stored documents, as DocumentDTO JSON. */
    @Synchronized
    fun documents(): List<JsonObject> = documents.values.toList()

    /** The stored checks, as PrecheckDTO JSON. */
    @Synchronized
    fun checks(): List<JsonObject> = checks.values.toList()

    private fun handle(exchange: HttpExchange) {
        try {
            val body = exchange.requestBody.readBytes()
            val route = exchange.requestMethod + " " + exchange.requestURI.path.trimEnd('/')
            val answer = synchronized(this) {
                val request = authorise(exchange.requestHeaders.getFirst("guest-token"))
                when (route) {
                    "GET /requests/current" -> requestJson(request)
                    "POST /images" -> createImage(request, exchange.requestHeaders.getFirst("Content-Type"), body)
                    "POST /documents" -> createDocument(request, Json.parseToJsonElement(String(body)).jsonObject)
                    "POST /checks" -> createCheck(request, Json.parseToJsonElement(String(body)).jsonObject)
                    else -> throw HttpError(404, "NotFoundException", "No such resource: $route")
                }
            }
            send(exchange, 200, answer)
        } catch (error: HttpError) {
            send(exchange, error.status, errorJson(error.error, error.description))
        } catch (error: Exception) {
            send(exchange, 400, errorJson("BadRequestException", error.message ?: error.toString()))
        }
    }

    private fun authorise(guestToken: String?): StoredRequest {
        val request = requests[guestToken ?: ""]
            ?: throw HttpError(401, "TokenNotFoundException", "No request for this token.")
        if (request.given.expired) {
            throw HttpError(401, "TokenExpiredException", "The token has expired.")
        }
        return request
    }

    private fun createImage(request: StoredRequest, contentType: String?, body: ByteArray): JsonObject {
        val parts = multipartParts(contentType, body)
        val file = parts["file"] ?: throw HttpError(400, "BadRequestException", "The file part is missing.")
        val resource = parts["resourceDTO"]?.let { Json.parseToJsonElement(String(it)).jsonObject }
            ?: throw HttpError(400, "BadRequestException", "The resourceDTO part is missing.")
        checkRequestId(request, resource)
        val dto = auditFields(UUID.randomUUID().toString())
        images[dto.string("id")!!] = StoredImage(dto.string("id")!!, request.id, file, dto)
        return dto
    }

    private fun createDocument(request: StoredRequest, sent: JsonObject): JsonObject {
        checkRequestId(request, sent)
        val imageIds = sent["images"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
        // Sent as a list of byte values, answered as Base64 as DocumentDTO reads it.
        val biometricData = (sent["biometricData"] as? JsonArray)?.let { array ->
            Base64.getEncoder().encodeToString(ByteArray(array.size) { array[it].jsonPrimitive.int.toByte() })
        }
        val id = UUID.randomUUID().toString()
        val dto = JsonObject(
            buildJsonObject {
                put("id", id)
                put("documentDescriptorId", sent.string("documentDescriptorId"))
                put("documentCategory", sent.string("documentCategory"))
                put("documentNumber", sent.string("documentNumber"))
                put("nationality", sent.string("nationality"))
                put("expirationDate", sent.string("expirationDate"))
                put("images", JsonArray(imageIds.map { image(it, request).dto }))
                put("biometricData", biometricData)
            } + auditFields(id)
        )
        documents[id] = dto
        return dto
    }

    private fun createCheck(request: StoredRequest, sent: JsonObject): JsonObject {
        checkRequestId(request, sent)
        if (request.status != "REQUESTED") {
            throw HttpError(409, "RequestCompletedException", "A check was already sent for this request.")
        }
        val id = UUID.randomUUID().toString()
        val documentIds = (sent["documents"] as? JsonArray)?.map { it.jsonPrimitive.content }
        val dto = JsonObject(
            buildJsonObject {
                put("id", id)
                put("requestId", request.id)
                put("forename", sent.string("forename"))
                put("surname", sent.string("surname"))
                put("contactNumber", sent.string("contactNumber"))
                put("email", sent.string("email"))
                put("livenessPassed", sent["livenessPassed"] ?: JsonPrimitive(false))
                put("contact", sent["contact"] ?: JsonNull)
                put("shareCode", sent.string("shareCode"))
                put("shareCodeNationality", sent.string("shareCodeNationality"))
                put("portraitImage", sent.string("portraitImage")?.let { image(it, request).dto } ?: JsonNull)
                put("documents", documentIds?.let { ids ->
                    JsonArray(ids.map { documents[it] ?: throw HttpError(400, "BadRequestException", "Unknown document $it") })
                } ?: JsonNull)
                put("biometricsSkipped", (sent["biometricsSkipped"] as? JsonPrimitive)?.booleanOrNull)
                put("dateOfBirth", sent.string("dateOfBirth"))
            } + auditFields(id)
        )
        checks[id] = dto
        // The request is done once its check is in.
        request.status = "COMPLETED"
        request.checkId = id
        request.completedAt = now()
        return dto
    }

    private fun image(id: String, request: StoredRequest): StoredImage =
        images[id]?.takeIf { it.requestId == request.id }
            ?: throw HttpError(400, "BadRequestException", "Unknown image $id")

    private fun checkRequestId(request: StoredRequest, sent: JsonObject) {
        if (sent.string("requestId") != request.id) {
            throw HttpError(403, "ForbiddenException", "The requestId does not belong to this token.")
        }
    }

    private fun requestJson(request: StoredRequest): JsonObject = JsonObject(
        buildJsonObject {
            put("id", request.id)
            put("candidateName", request.given.candidateName)
            put("candidateEmail", request.given.candidateEmail)
            put("candidateContactNumber", request.given.candidateContactNumber)
            put("requesterName", request.given.requesterName)
            put("requesterEmail", request.given.requesterEmail)
            put("requesterContactNumber", request.given.requesterContactNumber)
            put("categoryConfigurations", buildJsonArray {
                request.given.categories.forEach { (category, mandatory) ->
                    add(JsonObject(buildJsonObject {
                        put("documentCategoryId", category)
                        put("mandatory", mandatory)
                    } + auditFields(UUID.nameUUIDFromBytes((request.id + category).toByteArray()).toString(), request.createdAt)))
                }
            })
            put("componentConfigurations", buildJsonArray {
                request.given.components.forEach { component ->
                    add(JsonObject(buildJsonObject {
                        put("componentId", component)
                        put("requestId", request.id)
                    } + auditFields(UUID.nameUUIDFromBytes((request.id + component).toByteArray()).toString(), request.createdAt)))
                }
            })
            put("requestStatus", request.status)
            put("checkId", request.checkId)
            put("completedAt", request.completedAt)
        } + auditFields(request.id, request.createdAt, request.completedAt ?: request.createdAt)
    )

    private fun auditFields(id: String, createdAt: String = now(), updatedAt: String = createdAt): JsonObject = buildJsonObject {
        put("id", id)
        put("createdAt", createdAt)
        put("updatedAt", updatedAt)
        put("createdBy", "candidate")
        put("updatedBy", "candidate")
    }

    private fun errorJson(error: String, description: String) = buildJsonObject {
        put("error", error)
        put("errorDescription", description)
    }

    private fun send(exchange: HttpExchange, status: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        private fun now(): String = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(LocalDateTime.now().withNano(0))

        private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

        /** The parts of a multipart/form-data body by name. */
        fun multipartParts(contentType: String?, body: ByteArray): Map<String, ByteArray> {
            val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')
            if (boundary.isNullOrEmpty()) throw HttpError(400, "BadRequestException", "Not a multipart body.")
            // ISO-8859-1 keeps one char per byte, so the file bytes come back unchanged.
            val text = String(body, Charsets.ISO_8859_1)
            return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.associate { part ->
                val headers = part.removePrefix("\r\n").substringBefore("\r\n\r\n")
                val name = Regex("(?<![a-zA-Z])name=\"?([^\";\r\n]+)").find(headers)?.groupValues?.get(1) ?: ""
                name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            }
        }

        /** "TOKEN|Candidate Name|Requester Name|CATEGORY,OPTIONAL_CATEGORY?" */
        fun parseRequest(argument: String): CandidateRequest {
            val fields = argument.split("|")
            val categories = fields.getOrNull(3)?.split(",")?.filter { it.isNotBlank() }
                ?.associate { it.trim().removeSuffix("?") to !it.trim().endsWith("?") }
            return CandidateRequest(
                guestToken = fields[0],
                candidateName = fields.getOrElse(1) { "Ana Maria Lopez" },
                requesterName = fields.getOrElse(2) { "Requester" },
                categories = categories ?: mapOf("IDVT" to true),
            )
        }
    }
}

fun main(args: Array<String>) {
    val server = ReplacementServer()
    var port = 8080
    var index = 0
    while (index < args.size) {
        when (args[index]) {
            "--port" -> port = args[++index].toInt()
            "--data" -> Json.decodeFromString<List<CandidateRequest>>(File(args[++index]).readText()).forEach { server.addRequest(it) }
            "--request" -> server.addRequest(ReplacementServer.parseRequest(args[++index]))
            else -> error("Unknown argument ${args[index]}")
        }
        index++
    }
    val actualPort = server.start(port)
    println("Replacement server on http://127.0.0.1:$actualPort/ (-Dprecheck.server.url=http://127.0.0.1:$actualPort/)")
}
