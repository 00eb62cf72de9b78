/*
 * Fetches content ratings from a remote API and keeps the first non-empty result in memory,
 * sorted, for later calls. The API client is built lazily from the HTTP client and config on the
 * first fetch that misses the cache. Each request passes the injected platform code and customer
 * parameter, and outcomes come back as a success or a failure that carries no detail.
 */
package com.obnomex.component.contentrating.data.api

import com.obnomex.utils.platform.inject.CustomerParameter
import com.obnomex.utils.platform.inject.PlatformCode
import com.obnomex.component.config.domain.Config
import com.obnomex.component.contentrating.data.model.ContentRating
import contentrating.api.ContentRatingApi
import contentrating.api.ContentRatingComparator
import app.core2.Result
import okhttp3.OkHttpClient
import app.config.ServiceFactory
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

@Singleton
class ContentRatingServer @Inject constructor(
    okHttpClient: OkHttpClient,
    config: Config,
    @PlatformCode private val platformCode: String,
    @CustomerParameter private val customerParameter: String,
) {

    /**
     * lazy defers building the client until first use and, by default, synchronizes that first
     * creation.
     */
    private val contentRatingService: Lazy<ContentRatingApi> = lazy(ServiceFactory(okHttpClient, config, 3) as () -> ContentRatingApi)
    /**
     * Stays empty until a fetch succeeds; failures and empty responses never write here, so they
     * are retried on the next call.
     */
    private var contentRatings: List<ContentRating> = emptyList()

    // Serves the cached list when present; any failure or an empty response yields an error.
    suspend fun fetchContentRatings(): Result<List<ContentRating>> {
        // Read once into a local so the emptiness check and the returned list come from the same
        // snapshot.
        val cachedRatings = contentRatings
        if (cachedRatings.isNotEmpty()) {
            return Result.Success(cachedRatings)
        }
        return try {
            val response = contentRatingService.value.getContentRatings(
                platformCode = platformCode,
                serviceCode = customerParameter,
            )
            if (response.isEmpty()) {
                Result.Failure(Unit)
            } else {
                // Sorting before caching means cached hits return the same order as the first
                // fetch.
                val sortedRatings = response.sortedWith(ContentRatingComparator())
                contentRatings = sortedRatings
                Result.Success(sortedRatings)
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of becoming a failure.
            throw e
        } catch (e: Exception) {
            // Any other exception becomes an error that carries no detail.
            Result.Failure(Unit)
        }
    }
}
