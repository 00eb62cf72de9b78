/*
 * Builds the OkHttpClient for DalviTra requests, with 5-second connect and read timeouts, a
 * network interceptor that sets the User-Agent, cookie storage built from ClockRepository, and
 * redirects followed; ProtocolUtils then works on the same builder before build().
 */
package com.obnomex.feature.dalvitra.data.inject

import com.obnomex.feature.dalvitra.data.network.DalviTraUserAgentInterceptor
import com.obnomex.utils.time.clock.ClockRepository

import cookies.ClockAwareCookieStorage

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
    // Nothing is cached: every get() call builds a separate client with a new ClockAwareCookieStorage.
    override fun get(): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .apply {
                // As a network interceptor it sees each request after OkHttp has added its own
                // default headers, so its User-Agent is the one sent, and it also runs again for
                // each redirected request.
                networkInterceptors().add(userAgentInterceptor)
                cookieJar(ClockAwareCookieStorage(clockRepository))
                followRedirects(true)
                ProtocolUtils.applyProtocols(this)
            }
            .build()

    companion object {
        // Passed with TimeUnit.SECONDS to both timeouts, giving 5 seconds each.
        private const val DEFAULT_TIMEOUT_SECONDS: Long = 5L
    }
}
