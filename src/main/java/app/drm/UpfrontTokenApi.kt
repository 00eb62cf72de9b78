/*
 * Declares a Retrofit GET endpoint that fetches an upfront token for one video, and marks the call
 * with JwtRequired.
 */
package app.drm

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import app.util3.JwtRequired
import okhttp3.ResponseBody

interface UpfrontTokenApi {

    /**
     * Returns the raw Response so callers can check the HTTP status and read the unparsed body
     * themselves; offline is sent as a query parameter.
     */
    @GET("customers/{customer}/platforms/{platform}/services/{serviceCode}/users/{uid}/{contentType}/{videoId}/upfront-token")
    @JwtRequired
    suspend fun fetchUpfrontToken(
        @Path("customer") customer: String,
        @Path("platform") platform: String,
        @Path("serviceCode") serviceCode: String,
        @Path("contentType") contentType: String,
        @Path("videoId") videoId: String,
        @Query("offline") offline: Boolean
    ): Response<ResponseBody>
}
