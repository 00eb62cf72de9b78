package com.obnomex.component.time.api

import api.random.RandomApi
import com.obnomex.utils.network.annotation.BootstrapOkHttpClient
import com.obnomex.component.config.domain.Config
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, so the service is built at most once per app.
 */
@Singleton
class TimeServer @Inject constructor(
    @BootstrapOkHttpClient okHttpClient: okhttp3.OkHttpClient,
    private val config: Config,
) {

    /**
     * Lazy, so the service is only created on first access.
     */
    val api = lazy {
        okHttpClient.newServiceProvider<RandomApi>(config.retrofitTimeBaseUrl)
    }
}
