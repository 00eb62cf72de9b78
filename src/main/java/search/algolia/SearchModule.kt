/*
 * Toothpick module that supplies SearchAlgoliaServer wherever search.SearchRepository, imported as
 * SearchServer, is injected.
 */
package search.algolia

import com.obnomex.feature.search.data.SearchAlgoliaServer
import search.SearchRepository as SearchServer
import toothpick.config.Module

class SearchModule : Module() {
    init {
        bind(SearchServer::class.java).to(SearchAlgoliaServer::class.java)
    }
}
