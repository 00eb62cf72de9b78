/*
 * Adds three headers to every request passing through: the injected customer name, the injected
 * version name and the chain's read timeout in milliseconds. It then hands the rebuilt request on
 * down the chain.
 */
package com.obnomex.shared.common.common.inject

import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.VersionName
import com.newrelic.agent.android.instrumentation.Instrumented

import javax.inject.Inject

import okhttp3.Interceptor

import okhttp3.Request
import okhttp3.Response

import okhttp3.internal.http.RealInterceptorChain

@Instrumented
class CommonHeadersInterceptor @Inject constructor(
    @CustomerName private val customerName: String,
    @VersionName private val versionName: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val currentChain = chain as RealInterceptorChain
        val originalRequest: Request = currentChain.request()
        // header() replaces any existing value under the same name rather than adding a second
        // one. For example, a 10 s read timeout gives "10000".
        val customRequest = originalRequest.newBuilder()
            .header("X-Customer-Name", customerName)
            .header("X-Client-Release", versionName)
            .header("Request-Timeout", currentChain.readTimeoutMillis().toString())
            .build()
        return currentChain.proceed(customRequest)
    }

    private companion object
}
