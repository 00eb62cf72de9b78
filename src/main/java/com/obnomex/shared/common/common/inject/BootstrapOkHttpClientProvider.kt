/*
 * Supplies a client with no cache, no cookies and no network interceptors. Its application
 * interceptors are the base's user-agent interceptor followed by CommonHeadersInterceptor.
 */
package com.obnomex.shared.common.common.inject

import com.obnomex.utils.network.useragent.UserAgentInterceptor

import javax.inject.Inject

import okhttp3.Interceptor

import okhttp3.Cache

class BootstrapOkHttpClientProvider @Inject constructor(
    userAgentInterceptor: UserAgentInterceptor,
    private val commonHeadersInterceptor: CommonHeadersInterceptor
) : BaseOkHttpClientProvider(userAgentInterceptor) {

    override fun interceptors(): Array<Interceptor> = arrayOf(commonHeadersInterceptor)

    override fun networkInterceptors(): Array<Interceptor> = emptyArray()

    override fun createCache(): Cache? = null
}
