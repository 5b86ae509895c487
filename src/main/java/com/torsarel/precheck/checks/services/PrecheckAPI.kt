/*
 * Declares the HTTP contract for creating a precheck: a JSON POST to the checks path, with a
 * guest-token header.
 */
package com.torsarel.precheck.checks.services

import com.torsarel.precheck.checks.model.NewCheckDTO
import com.torsarel.precheck.checks.model.PrecheckDTO

import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.Header
import de.jensklingenberg.ktorfit.http.Headers
import de.jensklingenberg.ktorfit.http.POST

interface PrecheckAPI {

    /**
     * The body parameter is nullable, and the call returns the server's PrecheckDTO.
     */
    @POST("checks")
    @Headers("Content-Type: application/json")
    suspend fun createPrecheck(
        @Header("guest-token") guestToken: String,
        @Body precheck: NewCheckDTO?,
    ): PrecheckDTO
}
