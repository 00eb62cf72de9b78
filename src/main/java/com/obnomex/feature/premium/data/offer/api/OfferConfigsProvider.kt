/*
 * Builds the Moshi adapter that reads a JSON list of OfferConfig objects, with ColorJsonAdapter
 * registered for color values, and keeps a lock and a nullable config map beside it. Loading goes
 * through OfferConfigsCachingLoader, which is handed this instance and so can reach that adapter,
 * lock and map.
 */
package com.obnomex.feature.premium.data.offer.api

import android.content.Context
import com.obnomex.component.bundle.repository.BundleRepository
import com.obnomex.feature.premium.data.offer.model.OfferConfig
import com.obnomex.utils.json.adapters.ColorJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import premium.offer.OfferConfigsCachingLoader

/**
 * Provide and cache offer configs.
 */
class OfferConfigsProvider @Inject constructor(
    val context: Context,
    val bundleRepository: BundleRepository,
    val dispatcherProvider: DispatcherProvider
) {
    /**
     * Parses a JSON array of configs, while the map form used by loadOfferConfigs and offerConfigs
     * is keyed by offer code.
     */
    val offerConfigsAdapter: JsonAdapter<List<OfferConfig>>
    val lock = Mutex()

    @Volatile
    var offerConfigs: Map<String, OfferConfig>? = null

    init {
        val moshi = Moshi.Builder().run {
            add(ColorJsonAdapter())
            build()
        }

        // The element type is spelled out because List<OfferConfig> loses its type argument at
        // runtime through erasure.
        val type = Types.newParameterizedType(List::class.java, OfferConfig::class.java)
        offerConfigsAdapter = moshi.adapter<List<OfferConfig>>(type)
    }

    /**
     * The configs keyed by offer code, read from the bundle once and cached.
     */
    suspend fun loadOfferConfigs(): Map<String, OfferConfig> = OfferConfigsCachingLoader(this).load()

    companion object
}
