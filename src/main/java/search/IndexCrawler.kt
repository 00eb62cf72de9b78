/*
 * Pairs an HTTP transport with one index name; declares no methods.
 */
package search

import transport.HttpTransport
import com.algolia.search.model.IndexName

class IndexCrawler(private val transport: HttpTransport, val indexName: IndexName)
