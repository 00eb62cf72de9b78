/*
 * Fetches an upfront DRM token over HTTP with Retrofit and returns it as a Result. The Retrofit
 * API is built lazily on first use from a base URL read from the app launch values, then reused by
 * every later fetchToken call on this singleton. fetchToken sends the DrmConfig fields and a flag,
 * checks the status code, and decodes the JSON body into UpfrontToken to take its token.
 */
package com.obnomex.feature.player.data.drm.remote

import app.core2.Result
import app.drm.UpfrontTokenApi
import app.network2.JsonConverters
import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.ConfigImpl
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import com.obnomex.component.layout.domain.core.model.player.DrmConfig
import kotlinx.serialization.Serializable
import okhttp3.OkHttpClient
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DrmServer @Inject constructor(
    httpClient: OkHttpClient,
    private val config: Config,
) {

    /**
     * Lazy creation delays reading drmBaseUrl until the first request. toHttpUrl throws on a
     * malformed URL, and because api is first touched outside the try block in fetchToken, that
     * exception propagates instead of becoming a Failure.
     */
    private val api: UpfrontTokenApi by lazy {
        // The base URL is read under the key "drmBaseUrl" from the app launch values.
        val drmBaseUrl = ConfigImpl.getRequiredValue((config as ConfigImpl).getAppLaunchValues(), "drmBaseUrl")
        Retrofit.Builder()
            .baseUrl(drmBaseUrl.toHttpUrl())
            .client(httpClient)
            .addConverterFactory(JsonConverters.jsonBodyConverter)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(UpfrontTokenApi::class.java)
    }

    /**
     * The enabled argument goes last to the API call, and UpfrontTokenRepositoryImpl supplies its
     * isOffline flag here.
     */
    suspend fun fetchToken(config: DrmConfig, enabled: Boolean): Result<String> {
        val response = api.fetchUpfrontToken(
            config.customerCode,
            config.platform,
            config.serviceCode,
            config.contentType,
            config.contentId,
            enabled
        )
        // Any unsuccessful status, for example 404, becomes a Failure with the message "Server
        // returned response code 404", and the body is never read.
        if (!response.isSuccessful) {
            return Result.Failure(IOException("Server returned response code ${response.code()}"))
        }
        try {
            // A null body is decoded as an empty string, which is not valid JSON, so decoding
            // throws and the catch turns it into a Failure.
            return Result.Success(
                (response.body()?.string() ?: "")
                    .let { stringBody ->
                        JsonConverters.jsonFactory.decodeFromString(
                            UpfrontToken.serializer(),
                            stringBody
                        )
                    }
                    .let { body -> body.token }
            )
        } catch (e: Exception) {
            return Result.Failure(e)
        }
    }

    /**
     * Matches a JSON object with a string field named token. Decoding fails if that field is
     * missing.
     */
    @Serializable
    internal data class UpfrontToken(val token: String)
}
