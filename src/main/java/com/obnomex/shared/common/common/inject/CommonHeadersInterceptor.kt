package com.obnomex.shared.common.common.inject

import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.VersionName
import com.newrelic.agent.android.instrumentation.Instrumented

import javax.inject.Inject

import http.InterceptorChain
import http.RequestInterceptor

import okhttp3.Request
import okhttp3.Response

import httpchain.DefaultInterceptorChain

@Instrumented
class CommonHeadersInterceptor @Inject constructor(
    @CustomerName private val customerName: String,
    @VersionName private val versionName: String
) : RequestInterceptor {

    override fun intercept(chain: InterceptorChain): Response {
        // The chain must be a DefaultInterceptorChain; any other implementation makes this cast
        // throw ClassCastException.
        val currentChain = chain as DefaultInterceptorChain
        val originalRequest: Request = currentChain.request
        // The original request is left as it is; a copy built with these values is sent on.
        val customRequest = originalRequest.newBuilder()
            .d("X-Customer-Name", customerName)
            .d("X-Client-Release", versionName)
            .d("Request-Timeout", currentChain.timeout.toString())
            .build()
        return currentChain.proceed(customRequest)
    }

    private companion object
}
