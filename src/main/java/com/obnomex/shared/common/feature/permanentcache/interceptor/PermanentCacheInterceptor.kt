/*
 * Handles OkHttp calls whose Retrofit method carries KeyPattern and whose full URL matches its
 * pattern. It stores good responses through the repository and falls back to a cached copy when
 * the call fails. Other requests pass straight through. Compiled patterns are kept per pattern
 * string in a concurrent map shared by all calls.
 */
package com.obnomex.shared.common.feature.permanentcache.interceptor

import com.obnomex.shared.common.feature.permanentcache.repository.PermanentCacheRepository
import io.KeyPattern
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

class PermanentCacheInterceptor @Inject constructor(private val repository: PermanentCacheRepository) : Interceptor {

    private val patternCache: MutableMap<String, Regex> = ConcurrentHashMap()

    override fun intercept(chain: Interceptor.Chain): Response {
        val cache = repository.cache

        val actualRequest: Request = chain.request()
        // An empty key becomes null.
        val cacheKey = (actualRequest.tag(Invocation::class.java)
            ?.method()?.getAnnotation(KeyPattern::class.java)?.key?.ifEmpty { null }
            )

        val matchesPattern: Boolean = actualRequest.tag(Invocation::class.java)?.method()?.getAnnotation(KeyPattern::class.java)?.let {
            val regex = patternCache.getOrPut(it.pattern) { Regex(it.pattern) }
            actualRequest.url.toString().matches(regex)
        } ?: false

        if (!matchesPattern) return chain.proceed(actualRequest)

        return try {
            val remoteCallResponse: Response = chain.proceed(actualRequest)

            when {
                // A 200 with a body is replaced by whatever the repository returns; if storing
                // throws, the network response is returned.
                remoteCallResponse.code == 200 && remoteCallResponse.body != null -> {
                    try {
                        repository.cacheResponse(cacheKey, remoteCallResponse)
                    } catch (e: Exception) {
                        remoteCallResponse
                    }
                }

                // Other 2xx codes, such as 204, are returned without being cached.
                remoteCallResponse.isSuccessful -> {
                    remoteCallResponse
                }

                else -> {
                    try {
                        // On an error code, a cached copy replaces the response, and the unused
                        // network response is closed to release it.
                        cache.getCachedResponse(remoteCallResponse.request)?.also { remoteCallResponse.close() } ?: remoteCallResponse
                    } catch (e: IOException) {
                        // Error getting the cached response return the actual one anyway
                        remoteCallResponse
                    }
                }
            }
        } catch (e: Exception) {
            // If the call throws, for example with no network, a cached copy is returned;
            // otherwise the original exception is rethrown.
            val cached = try {
                cache.getCachedResponse(actualRequest)
            } catch (e2: IOException) {
                null
            }
            cached ?: throw e
        }
    }
}
