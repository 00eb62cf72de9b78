/*
 * Declares a Retrofit POST to the videoSettings path under the customer and platform codes,
 * sending the request body and returning the raw response body unconverted.
 */
package app.videosettings

import app.player.videosettings.VideoSettingsRequestBody
import app.util3.JwtRequired
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.POST
import okhttp3.ResponseBody
import retrofit2.Response

interface VideoSettingsApi {

    @POST("{customerCode}/{platformCode}/videoSettings")
    @JwtRequired
    suspend fun fetchVideoSettings(
        @Path("customerCode") customerCode: String,
        @Path("platformCode") platformCode: String,
        @Body body: VideoSettingsRequestBody
    ): Response<ResponseBody>

}
