/*
 * Adds headers to Retrofit calls whose interface method carries @Authenticated. Retrofit's
 * Invocation tag on the request identifies that method. If the method is annotated, each strategy
 * in HeadersStrategyCollection writes into one shared builder, in collection order, and the
 * rebuilt request proceeds. Requests without the tag or annotation proceed unchanged.
 */
package com.obnomex.component.jwt.interceptor

import okhttp3.internal.http.RealInterceptorChain
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import headers.Authenticated
import headers.HeadersStrategyCollection
import retrofit2.Invocation
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor is used to add headers to a request if it is authenticated.
 */
@Instrumented
class AuthenticationHeadersInterceptor @Inject constructor(
    private val strategyCollection: HeadersStrategyCollection,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The chain must be a RealInterceptorChain; any other chain type makes this cast throw.
        val realChain = chain as RealInterceptorChain

        val request = realChain.request()

        val invocation = request.tag(Invocation::class.java)
        if (invocation?.method()?.isAnnotationPresent(Authenticated::class.java) == true) {
            val requestBuilder = request.newBuilder()

            // Each strategy reads the original request, so it does not see headers added by
            // earlier strategies.
            strategyCollection.strategies.forEach {
                it.addHeaders(request, requestBuilder)
            }

            return realChain.proceed(OkHttp3Instrumentation.build(requestBuilder))
        }
        return realChain.proceed(request)
    }
}
