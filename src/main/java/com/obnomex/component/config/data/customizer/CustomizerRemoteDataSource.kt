package com.obnomex.component.config.data.customizer

import app.config.ServiceFactory
import com.obnomex.utils.platform.inject.ApplaunchName
import com.obnomex.utils.platform.inject.PlatformCode
import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.customizer.CustomizerDataSource
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * Singleton in the root scope, so every injection shares the one lazily built service below.
 */
@Singleton
internal class CustomizerRemoteDataSource @Inject constructor(
    httpClient: OkHttpClient,
    config: Config,
    @PlatformCode private val platformCode: String,
    @ApplaunchName private val appLaunchName: String,
) : CustomizerDataSource {

    /**
     * Built on first access. Kotlin's default lazy is synchronized, so concurrent first calls
     * still create a single service.
     */
    private val remoteApi by lazy {
        ServiceFactory.createService<CustomizerRemoteApi>(
            httpClient,
            config,
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
