/*
 * Retrofit interface that fetches a JWT for a platform code placed in the request path. The call
 * sends Cache-Control: no-cache and carries the Authenticated annotation.
 */
package app.jwt

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import headers.Authenticated
import com.obnomex.component.jwt.data.JwtTokenResponse

interface JwtApi {
    /**
     * Returning Response means Retrofit hands back HTTP error statuses instead of throwing, so
     * callers must check them.
     */
    @GET("platforms/{platformCode}/getJwt")
    @Headers("Cache-Control: no-cache")
    @Authenticated
    suspend fun fetchJwt(@Path("platformCode") platformCode: String): Response<JwtTokenResponse>
}
