package com.obnomex.shared.common.common.inject

import com.obnomex.component.jwt.interceptor.AuthenticationHeadersInterceptor
import com.obnomex.utils.network.useragent.UserAgentInterceptor

import javax.inject.Inject

import http.RequestInterceptor

import okhttp3.Cache

/**
 * Client that adds authentication headers at the network layer, after the common headers. It has
 * no cache and keeps no cookies.
 */
class JwtOkHttpClientProvider @Inject constructor(
    userAgentInterceptor: UserAgentInterceptor,
    private val commonHeadersInterceptor: CommonHeadersInterceptor,
    private val authenticationHeadersInterceptor: AuthenticationHeadersInterceptor
) : BaseOkHttpClientProvider(userAgentInterceptor) {

    override fun interceptors(): Array<RequestInterceptor> = arrayOf(commonHeadersInterceptor)

    override fun networkInterceptors(): Array<RequestInterceptor> = arrayOf(authenticationHeadersInterceptor)

    override fun createCache(): Cache? = null
}
