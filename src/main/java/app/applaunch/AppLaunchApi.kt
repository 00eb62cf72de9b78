/*
 * Declares a Retrofit suspend endpoint that fetches, for one code and version, a JSON map of key
 * names to wrapped values that may be null.
 */
package app.applaunch

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import io.KeyPattern

interface AppLaunchApi {
    @KeyPattern(
        key = "applaunch"
    )
    @GET("{code}-{version}.key.json")
    suspend fun fetchKeys(
        @Path("code") applaunchCode: String,
        @Path("version") version: String
    ): Response<Map<String, ApplaunchValue>>
}
