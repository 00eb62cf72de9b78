/*
 * Holds a lazily built Retrofit client for the customizer API. The client's base URL is read from
 * the config key customizerBaseUrl, and its requests go through the injected OkHttpClient.
 */
package com.obnomex.component.config.data.customizer

import app.customizer.CustomizerApi
import app.network2.JsonConverters
import com.obnomex.utils.platform.inject.ApplaunchName
import com.obnomex.utils.platform.inject.PlatformCode
import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.customizer.CustomizerDataSource
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Singleton
internal class CustomizerRemoteDataSource @Inject constructor(
    httpClient: OkHttpClient,
    config: Config,
    @PlatformCode val platformCode: String,
    @ApplaunchName val appLaunchName: String,
) : CustomizerDataSource {

    /**
     * This is a Lazy object, not a delegate, so callers read remoteApi.value; the config lookup
     * and the Retrofit build both happen on that first read.
     */
    val remoteApi = lazy {
        Retrofit.Builder().baseUrl(config.getString("customizerBaseUrl")).client(httpClient)
            .addConverterFactory(JsonConverters.jsonBodyConverter).build().create(CustomizerApi::class.java)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
