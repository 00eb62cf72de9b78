/*
 * Wraps the HeartbeatApi calls that start live and replay sessions and send their reports. Each
 * Retrofit Response is turned into either its body or a HeartbeatApiException. The API client and
 * the Moshi used for error bodies are each built lazily on first use and then reused by this
 * instance.
 */
package com.obnomex.feature.heartbeat.data.remote.datasource

import heartbeat.data.HeartbeatApi
import com.obnomex.feature.heartbeat.data.remote.api.HeartbeatApiException
import com.obnomex.feature.heartbeat.data.remote.model.HeartbeatErrorResponse
import com.obnomex.feature.heartbeat.data.remote.model.LiveHeartbeatReportRequestBody
import com.obnomex.feature.heartbeat.data.remote.model.LiveHeartbeatSessionRequestBody
import com.obnomex.feature.heartbeat.data.remote.model.ReplayHeartbeatReportRequestBody
import com.obnomex.feature.heartbeat.data.remote.model.ReplayHeartbeatSessionRequestBody
import com.obnomex.feature.player.domain.config.PlayerConfig
import com.squareup.moshi.Moshi
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Response

class HeartbeatRemoteDataSource @Inject constructor(
    okHttpClient: OkHttpClient,
    config: PlayerConfig,
) {

    private val gmsApi by lazy {
        HeartbeatApi.create(okHttpClient = okHttpClient, config = config)
    }
    private val moshi by lazy {
        Moshi.Builder().build()
    }

    /**
     * Succeeds only when the status is 2xx and a body is present, so a successful response with an
     * empty body also throws. For a 401 with {"error":{"status":401,"message":"x"}}, the message
     * becomes Heartbeat API error HeartbeatErrorResponse(error=Error(status=401, message=x)). With
     * no error body, the message ends in null. An error body that does not match
     * HeartbeatErrorResponse makes the Moshi adapter throw, and that exception escapes instead.
     */
    private fun <T : Any> Response<T>.unwrapOrThrow(): T {
        val body = body()
        return if (isSuccessful && body != null) {
            body
        } else {
            val error = errorBody()?.let {
                moshi.adapter(HeartbeatErrorResponse::class.java).fromJson(it.source())
            }
            throw HeartbeatApiException("Heartbeat API error ${error.toString()}")
        }
    }

    /**
     * Each of the four calls passes platformCode and body straight to gmsApi and returns the
     * unwrapped body.
     */
    suspend fun startLiveSession(platformCode: String, body: LiveHeartbeatSessionRequestBody) =
        gmsApi.sendLiveSessionReport(platformCode, body).unwrapOrThrow()

    suspend fun startReplaySession(platformCode: String, body: ReplayHeartbeatSessionRequestBody) =
        gmsApi.sendReplaySession(platformCode, body).unwrapOrThrow()

    suspend fun sendLiveReport(platformCode: String, body: LiveHeartbeatReportRequestBody) =
        gmsApi.sendLiveViewReport(platformCode, body).unwrapOrThrow()

    suspend fun sendReplayReport(platformCode: String, body: ReplayHeartbeatReportRequestBody) =
        gmsApi.sendReplayReport(platformCode, body).unwrapOrThrow()
}
