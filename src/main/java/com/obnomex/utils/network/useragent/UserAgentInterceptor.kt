/*
 * Works as an OkHttp interceptor: it copies each outgoing request, sets the User-Agent taken from
 * the injected provider, and sends the rebuilt request on through the chain. The provider is read
 * on every call, so the header follows its current value.
 */
package com.obnomex.utils.network.useragent

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation

import javax.inject.Inject


import okhttp3.Interceptor

import okhttp3.Response

import agent.UserAgentProvider

import okhttp3.internal.http.RealInterceptorChain

@Instrumented
class UserAgentInterceptor @Inject constructor(
    val userAgentProvider: UserAgentProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast assumes the chain is always a RealInterceptorChain. Any other chain throws ClassCastException.
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        val builder = request.newBuilder()
        // header() replaces any User-Agent the request already had instead of adding a second one.
        builder.header("User-Agent", userAgentProvider.userAgent)
        // The request is built through the OkHttp3Instrumentation wrapper rather than
        // builder.build().
        val requestWithUserAgent = OkHttp3Instrumentation.build(builder)
        return realChain.proceed(requestWithUserAgent)
    }

    companion object
}
