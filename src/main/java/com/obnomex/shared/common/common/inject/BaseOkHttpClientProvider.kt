/*
 * Assembles a new OkHttpClient on each get(), leaving the cache, cookie jar and interceptor lists
 * to subclass hooks. The user-agent interceptor always runs first among application interceptors.
 * HttpClientConfigurator receives the builder last, after the 10 s connect and 20 s write timeouts
 * are set.
 */
package com.obnomex.shared.common.common.inject

import com.obnomex.utils.network.useragent.UserAgentInterceptor

import clientsetup.HttpClientConfigurator

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.Interceptor

import okhttp3.Cache

abstract class BaseOkHttpClientProvider(
    private val userAgentInterceptor: UserAgentInterceptor
) : Provider<OkHttpClient> {

    abstract fun interceptors(): Array<Interceptor>
    abstract fun networkInterceptors(): Array<Interceptor>
    abstract fun createCache(): Cache?

    open fun createCookieJar(): CookieJar = CookieJar.NO_COOKIES

    override fun get(): OkHttpClient = OkHttpClient.Builder().apply {
        cache(createCache())
        cookieJar(createCookieJar())

        connectTimeout(10, TimeUnit.SECONDS)
        writeTimeout(20, TimeUnit.SECONDS)

        interceptors().add(userAgentInterceptor)
        // The qualified call reaches the subclass hook. A bare interceptors() here would return
        // the builder's own mutable list instead.
        interceptors().addAll(this@BaseOkHttpClientProvider.interceptors())

        networkInterceptors().addAll(this@BaseOkHttpClientProvider.networkInterceptors())

        HttpClientConfigurator.configure(this)
    }.build()

    private companion object
}
