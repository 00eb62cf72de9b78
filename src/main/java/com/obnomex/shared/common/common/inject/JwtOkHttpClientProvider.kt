/*
 * Supplies a client without cache or cookies. Common headers run among the application
 * interceptors, and authentication headers run on the network side, where OkHttp runs them for
 * each request actually sent, redirects included.
 */
package com.obnomex.shared.common.common.inject

import com.obnomex.component.jwt.interceptor.AuthenticationHeadersInterceptor
import com.obnomex.utils.network.useragent.UserAgentInterceptor

import javax.inject.Inject

import okhttp3.Interceptor

import okhttp3.Cache

class JwtOkHttpClientProvider @Inject constructor(
    userAgentInterceptor: UserAgentInterceptor,
    private val commonHeadersInterceptor: CommonHeadersInterceptor,
    private val authenticationHeadersInterceptor: AuthenticationHeadersInterceptor
) : BaseOkHttpClientProvider(userAgentInterceptor) {

    override fun interceptors(): Array<Interceptor> = arrayOf(commonHeadersInterceptor)

    override fun networkInterceptors(): Array<Interceptor> = arrayOf(authenticationHeadersInterceptor)

    override fun createCache(): Cache? = null
}
