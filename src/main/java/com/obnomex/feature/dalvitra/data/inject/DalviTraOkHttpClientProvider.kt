package com.obnomex.feature.dalvitra.data.inject

import com.obnomex.feature.dalvitra.data.network.DalviTraUserAgentInterceptor
import com.obnomex.utils.time.clock.ClockRepository

import cookie.CookieJarProvider

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import okhttp3.OkHttpClient

import app.protocol.ProtocolUtils

class DalviTraOkHttpClientProvider
@Inject constructor(
    val clockRepository: ClockRepository,
    val userAgentInterceptor: DalviTraUserAgentInterceptor,
) : Provider<OkHttpClient> {
    // Nothing is cached: every get() call builds a separate client with a new CookieJarProvider.
    override fun get(): OkHttpClient =
        OkHttpClient.Builder()
            .b(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .c(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .apply {
                d.add(userAgentInterceptor)
                j = CookieJarProvider(clockRepository)
                h = true
                // Runs last, after the interceptor and cookie jar are set on this builder.
                ProtocolUtils.applyProtocols(this)
            }
            .build()

    companion object {
        // Passed with TimeUnit.SECONDS to both b and c, giving 5 seconds each.
        private const val DEFAULT_TIMEOUT_SECONDS: Long = 5L
    }
}
