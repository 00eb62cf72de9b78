/*
 * Holds a Config and builds a Moshi adapter that reads a JSON object into a map from string keys
 * to OfferPageContent, with RatioJsonAdapter registered for ratio values.
 */
package com.obnomex.feature.premium.data.offer.api

import com.obnomex.feature.premium.domain.offer.model.OfferPageContent
import com.obnomex.utils.json.adapters.RatioJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.obnomex.component.config.domain.Config
import javax.inject.Inject

class OfferPageContentsProvider @Inject constructor(
    val config: Config
) {
    val pageContentsAdapter: JsonAdapter<Map<String, OfferPageContent>>

    init {
        val moshi = Moshi.Builder().apply {
            add(RatioJsonAdapter())
        }.build()

        // Map<String, OfferPageContent> is described explicitly because its generic arguments are
        // erased at runtime.
        val type = Types.newParameterizedType(Map::class.java, String::class.java, OfferPageContent::class.java)
        pageContentsAdapter = moshi.adapter<Map<String, OfferPageContent>>(type)
    }


}
