/*
 * Retrofit declaration of one POST call that sends a map of keys to visibility flags under
 * customer and platform path segments.
 */
package app.visibility

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import app.util3.JwtRequired
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Single

interface WatchedContentVisibilityApi {

    /**
     * Both path segments are filled from the parameters, and the Single emits the raw response.
     */
    @POST("{customerCode}/{platformCode}/watched_contents_visibility")
    @JwtRequired
    fun updateVisibility(
        @Path("customerCode") customerCode: String,
        @Path("platformCode") platformCode: String,
        @Body contentVisibilityMap: Map<String, Boolean>
    ): Single<Response<ResponseBody>>
}
