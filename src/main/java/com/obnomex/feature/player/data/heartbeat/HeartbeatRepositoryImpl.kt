/*
 * Heartbeat repository holding a Retrofit client built on the player config's heartbeat base URL
 * and a Moshi instance that decodes error bodies. Both are created lazily on first use, so the URL
 * is read from the config at that moment, not at construction.
 */
package com.obnomex.feature.player.data.heartbeat

import com.obnomex.feature.heartbeat.data.remote.api.HeartbeatApiException
import com.obnomex.feature.player.data.heartbeat.remote.model.HeartbeatErrorResponse
import com.obnomex.utils.platform.inject.PlatformCode
import com.squareup.moshi.Moshi
import com.obnomex.feature.heartbeat.domain.repository.HeartbeatRepository
import javax.inject.Inject
import okhttp3.OkHttpClient
import com.obnomex.feature.player.domain.config.PlayerConfig
import retrofit2.Response
import retrofit2.Retrofit

class HeartbeatRepositoryImpl @Inject constructor(
    okHttpClient: OkHttpClient,
    config: PlayerConfig,
    @PlatformCode private val platformCode: String
) : HeartbeatRepository {

    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(config.heartbeatBaseUrl)
            .client(okHttpClient)
            .build()
    }

    private val moshi by lazy { Moshi.Builder().build() }

    // Returns the body of a successful response, else throws with the parsed error body
    private fun <T : Any> Response<T>.resultOrThrow(): T = when {
        // body() is checked before the !!, so a successful response with an empty body also
        // reaches the throw. When there is no error body, the message contains the text "null".
        isSuccessful && body() != null -> body()!!
        else -> throw HeartbeatApiException(
            "Heartbeat API error ${errorBody()?.let { moshi.adapter(HeartbeatErrorResponse::class.java).fromJson(it.source()) }}"
        )
    }
}
