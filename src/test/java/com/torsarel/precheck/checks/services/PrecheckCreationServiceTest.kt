/*
 * Tests run against the replacement server from TestServer. The first test stores a check, a
 * document and two images the way the app's steps do, then posts them with
 * PrecheckCreationService. It compares what the server holds with what was stored. The second test
 * maps a 401 answer and an unreachable server through RequestExceptionMapper to their user
 * messages.
 */
package com.torsarel.precheck.checks.services

import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R
import com.torsarel.precheck.common.utilities.KtorfitClient
import com.torsarel.precheck.common.utilities.RequestExceptionMapper
import com.torsarel.precheck.common.utilities.toRealmInstant
import com.torsarel.precheck.documents.repositories.DocumentRepository
import com.torsarel.precheck.documents.services.DocumentCreationService
import com.torsarel.precheck.documents.services.DocumentService
import com.torsarel.precheck.image.DocumentImageService
import com.torsarel.precheck.image.ImageCreationService
import com.torsarel.precheck.testing.TestServer
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrecheckCreationServiceTest {

    /**
     * Arbitrary test bytes. The comparisons below require them to come back byte for byte, both
     * from local storage and from the server.
     */
    private val portrait = byteArrayOf(1, 2, 3, 4, 0, -1, 13, 10)
    private val documentPhoto = byteArrayOf(9, 8, 7, 13, 10, 45, 45, 0)

    @Test
    fun storedCheckWithDocumentAndImageIsPostedToTheServer() = runBlocking {
        val server = TestServer.start()
        // The request comes from the replacement server for GUEST_TOKEN. The check is created from
        // it, and the stored forename and surname asserted below come from that request.
        val request = KtorfitClient.requestService.getRequest(TestServer.GUEST_TOKEN)

        // Stored locally as the steps store it.
        val checks = PrecheckService.getInstance()
        val checkId = checks.createCheckFromRequest(request).checkId!!
        // Adds what the later steps collect: the date of birth as a Realm instant, the liveness
        // result and the portrait bytes.
        checks.updateCheck(checkId, PrecheckService.LocalPrecheckUpdateRequest(
            dob = LocalDate.of(1990, 5, 17).toRealmInstant(),
            livenessPassed = true,
            portraitImageData = portrait,
        ))
        // Document type and category. The category is what the server later reports for the
        // document as documentCategory.
        val documentId = DocumentService.instance.createDocument("PASSPORT", "IDVT")
        // The number is given with spaces. The stored value read back below has none.
        DocumentService.instance.updateDocument(documentId, DocumentRepository.DocumentRecordUpdateRequest(
            documentNumber = "AB 12 345",
            nationality = "GBR",
        ))
        val imageId = DocumentImageService.instance.createImageEntityForDocument(documentPhoto, documentId)
        // Links the document to the check. fetchCheck then returns it in documents, where single()
        // expects exactly one.
        checks.addDocumentToCheck(documentId, checkId)

        val stored = checks.fetchCheck(checkId)
        assertEquals("Ana Maria", stored.forename)
        assertEquals("Lopez", stored.surname)
        assertArrayEquals(portrait, stored.portraitImageData!!.bytes)
        assertEquals("AB12345", stored.documents.single().documentNumber)
        assertArrayEquals(documentPhoto, DocumentImageService.instance.fetch(imageId).imageData!!.bytes)

        val imageCreation = ImageCreationService(Dispatchers.IO)
        // Both creation services share one ImageCreationService and run on Dispatchers.IO.
        // runBlocking waits until createResource has returned.
        val posted = PrecheckCreationService(imageCreation, DocumentCreationService(imageCreation, Dispatchers.IO), Dispatchers.IO)
            .createResource(TestServer.GUEST_TOKEN, request.id, true, stored)

        // single() fails the test if the post created no check or more than one.
        val held = server.checks().single()
        assertEquals(posted.id, held["id"]!!.jsonPrimitive.content)
        // The date of birth reaches the server as a plain ISO date, with no time part.
        assertEquals("1990-05-17", held["dateOfBirth"]!!.jsonPrimitive.content)
        assertEquals("Ana Maria", held["forename"]!!.jsonPrimitive.content)
        val heldDocument = held["documents"]!!.jsonArray.single().jsonObject
        assertEquals("AB12345", heldDocument["documentNumber"]!!.jsonPrimitive.content)
        assertEquals("IDVT", heldDocument["documentCategory"]!!.jsonPrimitive.content)
        // Keyed by id, so each uploaded image can be matched to the id that the posted check
        // refers to.
        val images = server.images().associateBy { it.id }
        assertArrayEquals(portrait, images.getValue(posted.portraitImage!!.id).bytes)
        assertArrayEquals(documentPhoto, images.getValue(posted.documents!!.single().images.single().id).bytes)
        // Posting also sets the server's request for the token to COMPLETED.
        assertEquals("COMPLETED", server.request(TestServer.GUEST_TOKEN)!!["requestStatus"]!!.jsonPrimitive.content)
    }

    @Test
    fun unknownTokenAndNetworkDownReachRequestException() = runBlocking {
        val server = TestServer.start()
        val app = PrecheckApplication.instance

        // The server answers an unknown token with 401. The mapper puts the status code in front
        // of the localised token_invalid_error text.
        val unauthorised = runCatching { KtorfitClient.requestService.getRequest("ZZZZ9999") }.exceptionOrNull()!!
        assertEquals("401 - " + app.getString(R.string.token_invalid_error),
            RequestExceptionMapper.requestExceptionFromResponse(unauthorised)!!.message)

        // With the server stopped, the call fails without any HTTP response. The mapper then gives
        // the network_error text with no code in front.
        server.stop()
        val down = runCatching { KtorfitClient.requestService.getRequest(TestServer.GUEST_TOKEN) }.exceptionOrNull()!!
        assertEquals(app.getString(R.string.network_error), RequestExceptionMapper.requestExceptionFromResponse(down)!!.message)
    }
}
