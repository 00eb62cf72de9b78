/*
 * A search entry point that delegates ArchiveReader to the transport and ApiConfigProvider to its
 * config provider. It holds a SearchesUseCase on the same transport.
 */
package search.client

import transport.HttpTransport
import search.SearchCache
import search.SearchHistory
import search.SearchSuggestions
import search.SearchesUseCase
import app.archive.ApiConfigProvider
import app.archive.ArchiveReader

/**
 * configProvider is read once, at construction. If it is null, construction throws
 * IllegalArgumentException.
 */
public class SearchClient(public val transport: HttpTransport) :
    ArchiveReader by transport,
    ApiConfigProvider by (transport.configProvider ?: throw IllegalArgumentException("Required value was null.")) {

    public val searchesUseCase: SearchesUseCase = SearchesUseCase(transport)

    init {
        // These are only constructed; no reference to them is kept.
        SearchCache(transport)
        SearchHistory(transport)
        SearchSuggestions(transport)
    }
}
