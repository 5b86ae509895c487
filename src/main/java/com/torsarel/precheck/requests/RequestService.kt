/*
 * Ktorfit endpoint fetching the current request, authorised by a guest token header.
 */
package com.torsarel.precheck.requests

import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.Header

interface RequestService {
    @GET("requests/current")
    suspend fun getRequest(@Header("guest-token") guestToken: String): RequestDTO
}
