/*
 * Pairs an Algolia search Query with the IndexName it is meant for.
 */
package app.search2;

import com.algolia.search.model.IndexName;
import com.algolia.search.model.search.Query;

public interface IndexedQuery {

    Query getQuery();

    IndexName getIndexName();
}
