package app.videosettings

import app.player.videosettings.VideoSettingsRequestBody
import app.util3.JwtRequired
import http.Body
import http.Path
import http.POST
import okhttp3.s_2
import network.ApiResponse

interface VideoSettingsApi {

    /**
     * Posts the request body to a path built from both codes; the call requires a JWT.
     */
    @POST("{customerCode}/{platformCode}/videoSettings")
    @JwtRequired
    suspend fun fetchVideoSettings(
        @Path("customerCode") customerCode: String,
        @Path("platformCode") platformCode: String,
        @Body body: VideoSettingsRequestBody
    ): ApiResponse<s_2>

}
