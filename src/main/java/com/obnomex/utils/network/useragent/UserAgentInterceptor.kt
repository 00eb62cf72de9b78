package com.obnomex.utils.network.useragent

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation

import javax.inject.Inject

import lv.s_2
import lv.t_2

import okhttp3.Response

import agent.UserAgentProvider

import rv.f_2

@Instrumented
class UserAgentInterceptor @Inject constructor(
    val userAgentProvider: UserAgentProvider
) : t_2 {

    override fun intercept(chain: s_2): Response {
        // The cast assumes the chain is always an f_2. Any other chain throws ClassCastException.
        val realChain = chain as f_2
        val request = realChain.e
        val builder = request.newBuilder()
        builder.d("User-Agent", userAgentProvider.userAgent)
        // The request is built through OkHttp3Instrumentation.build so that it passes through the
        // New Relic instrumentation.
        val requestWithUserAgent = OkHttp3Instrumentation.build(builder)
        return realChain.b(requestWithUserAgent)
    }

    companion object
}
