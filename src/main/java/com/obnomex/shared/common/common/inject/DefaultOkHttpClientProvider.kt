/*
 * Supplies the main client. Common headers and then JWT headers run after the base's user-agent
 * interceptor, and a permanent-cache interceptor works on the network side. Responses are cached
 * on disk, and cookies are kept in ClockAwareCookieStorage.
 */
package com.obnomex.shared.common.common.inject

import android.content.Context

import com.obnomex.component.jwt.interceptor.JwtHeadersInterceptor
import com.obnomex.shared.common.feature.permanentcache.interceptor.PermanentCacheInterceptor
import com.obnomex.utils.network.useragent.UserAgentInterceptor

import cookies.ClockAwareCookieStorage

import java.io.File

import javax.inject.Inject

import okhttp3.CookieJar
import okhttp3.Interceptor

import okhttp3.Cache

import com.obnomex.utils.time.clock.ClockRepository

class DefaultOkHttpClientProvider @Inject constructor(
    private val context: Context,
    userAgentInterceptor: UserAgentInterceptor,
    private val commonHeadersInterceptor: CommonHeadersInterceptor,
    private val jwtHeadersInterceptor: JwtHeadersInterceptor,
    private val permanentCacheInterceptor: PermanentCacheInterceptor,
    private val clockRepository: ClockRepository
) : BaseOkHttpClientProvider(userAgentInterceptor) {

    override fun interceptors(): Array<Interceptor> = arrayOf(commonHeadersInterceptor, jwtHeadersInterceptor)

    /**
     * Permanent-cache handling sits on the network side. The JWT headers are an application
     * interceptor: on a 498 they send the request again, which a network interceptor may not do.
     */
    override fun networkInterceptors(): Array<Interceptor> = arrayOf(permanentCacheInterceptor)

    /**
     * The cache lives in the app's cache directory under "http" and is capped at 10 × 1024 × 1024
     * = 10,485,760 bytes; OkHttp evicts entries beyond that size.
     */
    override fun createCache() = Cache(File(context.cacheDir, "http"), 10 * 1024L * 1024L)

    /**
     * This replaces the base's NO_COOKIES jar, so this client stores and sends cookies.
     */
    override fun createCookieJar(): CookieJar = ClockAwareCookieStorage(clockRepository)
}
