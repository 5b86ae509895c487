package com.torsarel.precheck.testing

import androidx.test.core.app.ApplicationProvider
import com.torsarel.precheck.common.utilities.KtorfitClient
import replacement.keystore.AndroidKeyStoreStandIn
import replacement.server.CandidateRequest
import replacement.server.ReplacementServer

/**
 * The replacement server for tests. start() installs the keystore stand-in and gives a fresh
 * server (nothing stored) holding one REQUESTED request for [GUEST_TOKEN]. The first start picks a
 * free port and sets -Dprecheck.server.url to it; later starts reuse that port, because
 * KtorfitClient reads the URL once.
 */
object TestServer {
    const val GUEST_TOKEN = "ABCD1234"

    val request = CandidateRequest(
        guestToken = GUEST_TOKEN,
        candidateName = "Ana Maria Lopez",
        candidateEmail = "ana.lopez@example.com",
        candidateContactNumber = "+447700900123",
        requesterName = "Sam Patel",
        categories = mapOf("IDVT" to true),
    )

    lateinit var server: ReplacementServer
        private set
    var port = 0
        private set

    val url: String get() = "http://127.0.0.1:$port/"

    fun start(): ReplacementServer {
        AndroidKeyStoreStandIn.install(ApplicationProvider.getApplicationContext())
        if (::server.isInitialized) server.stop()
        server = ReplacementServer()
        port = server.start(port)
        System.setProperty(KtorfitClient.SERVER_URL_PROPERTY, url)
        server.addRequest(request)
        return server
    }

    /** The id of the [GUEST_TOKEN] request, as the app sends it back in its uploads. */
    val requestId: String get() = server.request(GUEST_TOKEN)!!["id"].toString().trim('"')
}
