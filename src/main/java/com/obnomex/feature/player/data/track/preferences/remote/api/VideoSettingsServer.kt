/*
 * Holds a lazily built Retrofit client for VideoSettingsApi. Because api is a Lazy rather than a
 * delegated property, callers must read api.value; only then is the base URL taken from
 * VideoSettingsConfig, so a missing config key fails at first use, not at construction. Bodies go
 * through the shared JSON converter, and calls are adapted to RxJava 3 on the io scheduler.
 */
package com.obnomex.feature.player.data.track.preferences.remote.api

import com.obnomex.feature.player.domain.track.preferences.remote.config.VideoSettingsConfig
import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.PlatformCode
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.create
import app.videosettings.VideoSettingsApi
import app.network2.JsonConverters
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class VideoSettingsServer @Inject constructor(
    @PlatformCode val platformCode: String,
    @CustomerName val customerCode: String,
    private val config: VideoSettingsConfig,
    okHttpClient: OkHttpClient,
) {
    // It's not used for the moment.
    @Suppress("UNUSED")
    val api = lazy {
        // Kotlin's lazy is synchronized by default, so concurrent first reads share a single built
        // instance.
        Retrofit.Builder()
            .baseUrl(config.pathVideoSettingUrl)
            .addConverterFactory(JsonConverters.jsonBodyConverter)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(okHttpClient)
            .build()
            .create<VideoSettingsApi>()
    }
}
