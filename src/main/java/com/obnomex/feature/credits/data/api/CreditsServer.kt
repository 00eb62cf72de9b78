/*
 * Keeps one injected instance that pairs a service object, built from the shared HTTP client and
 * config, with a Moshi adapter for Error bodies.
 */
package com.obnomex.feature.credits.data.api

import app.config.ServiceFactory
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.credits.data.models.Error
import com.obnomex.utils.coroutines.DispatcherProvider
import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Singleton
class CreditsServer @Inject constructor(
    httpClient: OkHttpClient,
    config: Config,
    dispatcherProvider: DispatcherProvider
) {
    /**
     * Lazy, so neither object is built until it is first read.
     */
    private val api by lazy { ServiceFactory(httpClient, config, 5) }

    private val errorAdapter by lazy { Moshi.Builder().build().adapter(Error::class.java) }
}
