/*
 * Loads the offer configuration map from a bundled JSON file and caches it on the provider, keyed
 * by offer code. Checking the cache before and after taking the provider's mutex means concurrent
 * callers read the file once and later calls skip the lock. Read or parse errors give an empty
 * map, which is cached too, so a failed read is not retried.
 */
package premium.offer

import bundlefiles.resolveBundleFile
import app.core2.Result
import app.core2.runCatchingSuspend
import com.obnomex.feature.premium.data.offer.api.OfferConfigsProvider
import com.obnomex.feature.premium.data.offer.model.OfferConfig
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okio.buffer
import okio.source

class OfferConfigsCachingLoader(private val provider: OfferConfigsProvider) {

    suspend fun load(): Map<String, OfferConfig> {
        // Fast path without synchronisation
        provider.offerConfigs?.let { return it }

        return provider.lock.withLock {
            // Second check while inside the lock
            provider.offerConfigs?.let { return it }

            // The file read below runs on the io dispatcher.
            val result = withContext(provider.dispatcherProvider.io) {
            runCatchingSuspend {
                val uri = resolveBundleFile(provider.context, "json/offers_config.json")
                val adapter = provider.offerConfigsAdapter
                var configs: Map<String, OfferConfig>? = null

                try {
                    @Suppress("BlockingMethodInNonBlockingContext")
                    provider.context.contentResolver.openInputStream(uri)?.source()?.buffer()?.use { source ->
                        configs = adapter.fromJson(source)?.associateBy { offerConfig -> offerConfig.offerCode }
                    }
                } catch (e: Exception) {
                    // An unreadable configuration falls back to an empty map
                }
                // A missing stream or null JSON leaves configs null and yields an empty map; with
                // duplicate offer codes associateBy keeps the last.
                configs ?: emptyMap()
            }
            }

            val offerConfigs = when (result) {
                is Result.Success -> result.value
                is Result.Failure -> {
                    val error = result.error
                    // Cancellation is rethrown instead of cached, so the cache stays unset and the
                    // next call reads again.
                    if (error is CancellationException) {
                        throw error
                    }
                    emptyMap()
                }
            }
            // Stored before the lock is released, so callers waiting on it return from the second
            // check.
            provider.offerConfigs = offerConfigs
            offerConfigs
        }
    }
}
