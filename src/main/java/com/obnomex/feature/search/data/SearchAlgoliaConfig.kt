/*
 * Reads the Algolia search settings from the injected Config and wraps them in the client's typed
 * IndexName, ApplicationID and APIKey values. Each getter reads Config again on every call, and
 * nothing is cached.
 */
package com.obnomex.feature.search.data

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.obnomex.component.config.domain.Config
import javax.inject.Inject

class SearchAlgoliaConfig @Inject constructor(
    private val config: Config
) {

    companion object {
        private const val PROPERTY_ALGOLIA_INDEX_NAME = "algoliaIndexName"
        private const val PROPERTY_ALGOLIA_APPLICATION_ID = "algoliaApplicationId"
        private const val PROPERTY_ALGOLIA_API_KEY = "algoliaApiKey"
    }

    /**
     * The configured index name is a format pattern that the section code fills in. For example,
     * the pattern "%s_items" with the code "news" gives "news_items".
     */
    fun getIndexName(sectionCode: String): IndexName {
        return IndexName(String.format(config.getString(PROPERTY_ALGOLIA_INDEX_NAME), sectionCode))
    }

    // The search credentials come from the app launch config, like the index name.
    fun getApplicationId(): ApplicationID = ApplicationID(config.getString(PROPERTY_ALGOLIA_APPLICATION_ID))

    fun getApiKey(): APIKey = APIKey(config.getString(PROPERTY_ALGOLIA_API_KEY))
}
