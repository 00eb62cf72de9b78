package com.obnomex.feature.player.data.track.preferences.remote.api

import com.obnomex.feature.player.domain.track.preferences.remote.config.VideoSettingsConfig
import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.PlatformCode
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.create
import app.videosettings.VideoSettingsApi

class VideoSettingsServer @Inject constructor(
    @PlatformCode private val platformCode: String,
    @CustomerName private val customerCode: String,
    private val config: VideoSettingsConfig,
    okHttpClient: OkHttpClient,
) {
    // It's not used for the moment.
    @Suppress("UNUSED")
    private val api by lazy {
        // Built lazily, so constructing the server neither reads pathVideoSettingUrl nor builds
        // Retrofit; the first access fixes the base URL. Retrofit rejects a base URL whose path
        // does not end in '/'.
        Retrofit.Builder()
            .baseUrl(config.pathVideoSettingUrl)
            .addConverterFactory(
                platformCode = platformCode,
                customerName = customerCode,
                getValueFromConfig = config::getValue,
            )
            .addCallAdapterFactory(SwitchCallAdapterFactory.create())
            .client(okHttpClient)
            .build()
            .create<VideoSettingsApi>()
    }
}
