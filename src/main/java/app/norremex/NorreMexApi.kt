/*
 * Declares the Retrofit endpoints that read and write a user's norremex setting, addressed by
 * platform code and user id.
 */
package app.norremex

import app.util3.JwtRequired
import com.obnomex.feature.norremex.domain.model.NorreMex
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface NorreMexApi {
    @GET("platforms/{platformCode}/users/{uid}/norremex")
    @JwtRequired
    suspend fun getNorreMex(@Path("platformCode") platformCode: String, @Path("uid") uid: String): Response<NorreMex>

    /**
     * Sends the boolean as form field `parental_filter` to the same path as the GET;
     * `Response<Unit>` exposes only the status.
     */
    @FormUrlEncoded
    @POST("platforms/{platformCode}/users/{uid}/norremex")
    @JwtRequired
    suspend fun setNorreMex(@Path("platformCode") platformCode: String, @Path("uid") uid: String, @Field("parental_filter") value: Boolean): Response<Unit>
}
