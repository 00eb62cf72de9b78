/*
 * Fetches a search block's items page by page and merges them into one list delivered as a Single.
 * Each page from pageRange goes through SearchItemsFunction, which receives this use case itself
 * along with the section, entity id, block id and page limit. The reduced Single is only built and
 * returned here; nothing runs until a caller subscribes.
 */
package com.obnomex.feature.search.domain.usecase

import app.layout5.GetBlockItemsUseCase
import collectors.ItemListCollector
import com.obnomex.component.layout.domain.core.model.Item
import io.reactivex.rxjava3.core.Single
import pagination.pageRange
import app.billing.SearchItemsFunction
import java.util.Objects
import javax.inject.Inject
import app.navigation2.NavigationContextProvider as NavigationContextSupplier
import search.SearchRepository
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable
import io.reactivex.rxjava3.internal.operators.observable.ObservableReduceSeedSingle

class GetSearchBlockItemsUseCase @Inject constructor(
    val repository: SearchRepository,
    val navigationContextSupplier: NavigationContextSupplier,
) : GetBlockItemsUseCase {
    /**
     * Builds a paged flow from the pages that pageRange returns, mapping each page through
     * SearchItemsFunction.
     */
    override operator fun invoke(
        sectionCode : String,
        entityType : String,
        entityId : String,
        blockId : String,
        offset: Int,
        limit: Int,
        pageLimit : Int
    ): Single<List<Item?>> {
        val pages = pageRange(offset, limit, pageLimit)
        // Throws NullPointerException with this message if pageRange returns null, before any Rx
        // chain is built.
        Objects.requireNonNull(pages, "source is null")
        // A concurrency cap of Int.MAX_VALUE subscribes to every page at once, and flatMap merges
        // emissions as they arrive, not necessarily in page order.
        val items = ObservableFromIterable(pages).flatMap(
            SearchItemsFunction(this, sectionCode, entityId, blockId, pageLimit),
            Int.MAX_VALUE
        )
        // Gathers every loaded page into a single list sized for the requested items
        return ObservableReduceSeedSingle(items, ArrayList<Item?>(limit), ItemListCollector)
    }
}
