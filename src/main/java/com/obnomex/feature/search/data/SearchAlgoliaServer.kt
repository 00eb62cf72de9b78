package com.obnomex.feature.search.data

import com.algolia.search.client.ClientSearch
import com.algolia.search.configuration.ConfigurationSearch
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.OkHttpClient
import search.SearchRepository

/**
 * Algolia search server of the platform. The client is built on first use, from the credentials in
 * the app launch config, and sends its requests through the app's OkHttpClient.
 */
class SearchAlgoliaServer(
    val config: SearchAlgoliaConfig,
    val platform: String,
    private val okHttpClient: OkHttpClient,
) : SearchRepository {

    val searchClient: ClientSearch by lazy {
        ClientSearch(
            ConfigurationSearch(
                applicationID = config.getApplicationId(),
                apiKey = config.getApiKey(),
                engine = OkHttp.create { preconfigured = okHttpClient },
            )
        )
    }
}
