/*
 * Retrofit call for the customizer of one app version for one user; it suspends and returns the
 * whole Response, so callers can check the status and read headers.
 */
package app.customizer

import app.util3.JwtRequired
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface CustomizerApi {

    @GET("platforms/{platformCode}/users/{uid}/apps/{code}/versions/{version}")
    @JwtRequired
    suspend fun fetchCustomizer(
        @Path("platformCode") platformCode: String,
        @Path("uid") uid: String,
        @Path("code") code: String,
        @Path("version") version: String,
    ): Response<CustomizerResponse>
}
