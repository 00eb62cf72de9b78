/*
 * Wraps one search index. It exposes a searcher bound to the transport and index name, and builds
 * the other index helpers with that same pair when constructed.
 */
package search.client

import transport.HttpTransport
import com.algolia.search.model.IndexName
import search.IndexActions
import search.IndexBrowser
import search.IndexCache
import search.IndexComposer
import search.IndexCrawler
import search.IndexPaging
import search.IndexSearcher
import search.IndexStats

/**
 * The internal constructor lets only this module create instances.
 */
public class IndexClient internal constructor(
    transport: HttpTransport,
    indexName: IndexName,
) {
    public val indexSearcher: IndexSearcher = IndexSearcher(transport, indexName)

    /**
     * If any of these constructors throws, creating the IndexClient fails.
     */
    init {
        // These are only constructed; no reference to them is kept.
        IndexBrowser(transport, indexName)
        IndexCache(transport, indexName)
        IndexComposer(transport, indexName)
        IndexActions(transport, indexName)
        IndexCrawler(transport, indexName)
        IndexPaging(transport, indexName)
        IndexStats(transport, indexName)
    }
}
