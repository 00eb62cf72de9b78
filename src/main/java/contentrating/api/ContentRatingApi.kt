/*
 * Declares a Retrofit endpoint that suspends until it returns the content rating list for a
 * platform code and a service code, both placed in the URL path.
 */
package contentrating.api

import com.obnomex.component.contentrating.data.model.ContentRating
import io.KeyPattern
import retrofit2.http.GET
import retrofit2.http.Path

interface ContentRatingApi {
    @GET("platforms/{platformCode}/services/{serviceCode}/csas")
    @KeyPattern
    suspend fun getContentRatings(@Path("platformCode") platformCode: String, @Path("serviceCode") serviceCode: String): List<ContentRating>
}
