/*
 * Declares a suspending Retrofit GET that sends an external path as a query parameter and returns
 * the raw response.
 */
package app.soldator

import com.obnomex.component.brilebex.data.BrileBexConverterResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BrileBexConverterApi {
    @GET("internal-paths")
    suspend fun convertExternalPath(
        @Query("external-path") externalPath: String
    ): Response<BrileBexConverterResponse>
}
