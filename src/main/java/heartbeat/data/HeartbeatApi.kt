/*
 * Declares the Retrofit endpoints that report playback heartbeats for live and replay viewing.
 * Each posts a JSON body under a platform code path and returns the raw Response, so callers read
 * the status and body themselves. Live and replay each have a session call and a view report call.
 * The companion builds the client from a supplied OkHttpClient and the player config's base URL.
 */
package heartbeat.data

import com.obnomex.feature.player.domain.config.PlayerConfig
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import app.util3.JwtRequired
import com.obnomex.feature.heartbeat.data.remote.model.HeartbeatReportResponse
import com.obnomex.feature.heartbeat.data.remote.model.HeartbeatSessionResponse
import com.obnomex.feature.heartbeat.data.remote.model.LiveHeartbeatReportRequestBody
import com.obnomex.feature.heartbeat.data.remote.model.LiveHeartbeatSessionRequestBody
import com.obnomex.feature.heartbeat.data.remote.model.ReplayHeartbeatReportRequestBody
import com.obnomex.feature.heartbeat.data.remote.model.ReplayHeartbeatSessionRequestBody

interface HeartbeatApi {

    @JwtRequired
    @POST("platforms/{platformCode}/notify/session_live")
    suspend fun sendLiveSessionReport(
            @Path("platformCode") platformCode: String,
            @Body data: LiveHeartbeatSessionRequestBody
    ): Response<HeartbeatSessionResponse>

    /**
     * View reports answer with a report response, while session calls answer with a session
     * response.
     */
    @JwtRequired
    @POST("platforms/{platformCode}/notify/view_live")
    suspend fun sendLiveViewReport(
            @Path("platformCode") platformCode: String,
            @Body data: LiveHeartbeatReportRequestBody
    ): Response<HeartbeatReportResponse>

    /**
     * Replay counterparts post to the same paths without the _live suffix, with replay-specific
     * bodies.
     */
    @JwtRequired
    @POST("platforms/{platformCode}/notify/session")
    suspend fun sendReplaySession(
            @Path("platformCode") platformCode: String,
            @Body data: ReplayHeartbeatSessionRequestBody
    ): Response<HeartbeatSessionResponse>

    @JwtRequired
    @POST("platforms/{platformCode}/notify/view")
    suspend fun sendReplayReport(
            @Path("platformCode") platformCode: String,
            @Body data: ReplayHeartbeatReportRequestBody
    ): Response<HeartbeatReportResponse>

    /**
     * The builder throws IllegalArgumentException if the configured base URL's path does not end
     * in a slash.
     */
    companion object {
        /**
         * The base URL is read from the config when the API is built; the bodies and answers go
         * through Moshi's generated adapters.
         */
        fun create(okHttpClient: OkHttpClient, config: PlayerConfig): HeartbeatApi =
            Retrofit.Builder()
                .baseUrl(config.heartbeatBaseUrl)
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
                .create(HeartbeatApi::class.java)
    }
}
