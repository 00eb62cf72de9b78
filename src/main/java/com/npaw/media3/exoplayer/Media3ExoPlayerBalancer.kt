package com.npaw.media3.exoplayer

import Q2.k_2
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.npaw.balancer.NPAWBalancer
import com.npaw.balancer.utils.extensions.Log.balancer
import com.npaw.shared.extensions.Log
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Balancer for Media3 ExoPlayer.
 *
 * @property npawPlugin The NPAW plugin associated with this balancer.
 */
class Media3ExoPlayerBalancer(
    private val npawPlugin: NPAWBalancer?
) {

    private var fallbackClient = OkHttpClient()

    private val fallbackInterceptor = Interceptor {
        it.run {
            Log.balancer.debug("Cannot intercept ${request()} with Balancer due to null reference")
            proceed(request())
        }
    }

    /**
     * Retrieves the HTTP client instance.
     *
     * The order of priority for selecting the HTTP client is:
     * 1. The httpClient from the Balancer (if available).
     * 2. A new HTTP client instance built from the fallback client with the fallbackInterceptor added.
     *
     * @return The OkHttpClient instance.
     */
    private fun getHttpClient(): OkHttpClient {
        // Used only when the plugin, its balancer or its client is null. Each call builds a new
        // client from fallbackClient and logs an error.
        return npawPlugin?.getBalancer()?.getClient() ?: run {
            fallbackClient.newBuilder().apply {
                Log.balancer.error("Cannot intercept requests with Balancer due to null reference")
                addInterceptor(fallbackInterceptor)
            }.build()
        }
    }

    /**
     * Retrieves the DataSource Factory configured with the appropriate HTTP client.
     *
     * The client from the Balancer is used if available.
     * If not, the fallbackInterceptor is applied to a client built from the fallback client.
     *
     * @return The DataSource Factory instance.
     */
    val dataSourceFactory: DataSource.Factory
        get() {
            val httpClient = getHttpClient()
            // The client is chosen once per read of this property, so a later
            // setCustomOkHttpClient call does not reach factories already handed out.
            return OkHttpDataSource.Factory {
                OkHttp3Instrumentation.newCall(httpClient, it)
            }
        }

    /**
     * Retrieves the media source factory.
     *
     * @return The media source factory.
     */
    val mediaSourceFactory: k_2
        get() = k_2(dataSourceFactory)

    /**
     * Sets a custom OkHttpClient for the balancer.
     *
     * @param okHttpClient The custom OkHttpClient to be used.
     * @return The updated Media3ExoPlayerBalancer instance.
     */
    fun setCustomOkHttpClient(okHttpClient: OkHttpClient): Media3ExoPlayerBalancer {
        // Without an npawPlugin the client is kept as the fallback client,
        // otherwise it is handed to the Balancer
        if (npawPlugin == null) {
            fallbackClient = okHttpClient
        } else {
            // With a plugin present, fallbackClient is never replaced, so the null-client path
            // keeps the default client.
            npawPlugin.getBalancer().setCustomOkHttpClient(okHttpClient)
        }

        return this
    }

    /**
     * Retrieves the DataSource Factory with optional headers configured.
     *
     * See getDataSourceFactory() for more information.
     *
     * @param headers The map of headers to be added to the requests.
     * @return The DataSource Factory instance.
     */
    fun getDataSourceFactory(
        headers: Map<String, String>?
    ): DataSource.Factory {
        // A null or empty map reuses the plain factory and adds no interceptor.
        return if (headers.isNullOrEmpty()) {
            dataSourceFactory
        } else {
            val client = getHttpClient().newBuilder().apply {
                // This interceptor is appended after the base client's interceptors, so those run
                // first and see the request without these headers.
                addInterceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .apply {
                                headers.forEach { (key, value) ->
                                    a(key, value)
                                }
                            }.build()
                    )
                }
            }.build()

            // Each call yields a new client. newBuilder shares the base client's connection pool
            // and dispatcher.
            OkHttpDataSource.Factory { OkHttp3Instrumentation.newCall(client, it) }
        }
    }
}
