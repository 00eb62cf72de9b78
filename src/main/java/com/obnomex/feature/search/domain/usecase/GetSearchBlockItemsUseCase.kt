package com.obnomex.feature.search.domain.usecase

import app.layout5.GetBlockItemsUseCase
import collectors.ItemListCollector
import com.torvetia.app.sdk.V_2
import app.billing.SearchItemsFunction
import java.util.Objects
import javax.inject.Inject
import app.navigation2.NavigationContextProvider as NavigationContextSupplier
import search.SearchRepository
import stream.IterableFlow
import stream.PagedItemsFlow

class GetSearchBlockItemsUseCase @Inject constructor(
    val repository: SearchRepository,
    val navigationContextSupplier: NavigationContextSupplier,
) : GetBlockItemsUseCase {
    /**
     * Builds a paged flow from the pages that V_2.o returns, mapping each page through
     * SearchItemsFunction.
     */
    override fun loadBlockItems(
        sectionCode : String,
        entityType : String,
        entityId : String,
        blockId : String,
        offset: Int,
        limit: Int,
        pageLimit : Int
    ): PagedItemsFlow<String> {
        // The cast fails at runtime if the result is not an Iterable.
        val pages = V_2.o(offset, limit, pageLimit, 1) as Iterable<*>
        Objects.requireNonNull(pages, "source is null")
        val items = IterableFlow(pages).flatMap(
            SearchItemsFunction(this, entityId, blockId, pageLimit),
            Int.MAX_VALUE
        )
        // Gathers every loaded page into a single list sized for the requested items
        return PagedItemsFlow(items, ArrayList<Any?>(limit), ItemListCollector.INSTANCE)
    }
}
