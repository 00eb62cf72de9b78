package com.obnomex.component.layout.domain.usecase

import reactive.IterableFlow
import reactive.PagedItemsFlow
import app.layout5.EmmLayoutTask
import app.layout5.GetBlockItemsUseCase
import app.layout5.ListMergeReducer
import com.obnomex.utils.coroutines.DispatcherProvider
import com.torvetia.app.sdk.V_2
import java.util.Objects
import javax.inject.Inject

/**
 * dispatcher is a plain constructor parameter; only getBlockUseCase is kept as a property.
 */
class LegacyDefaultGetBlockItemsUseCase @Inject constructor(
    val getBlockUseCase: GetBlockUseCase,
    dispatcher: DispatcherProvider,
) : GetBlockItemsUseCase {

    override fun fetchBlockItems(
        sectionCode: String,
        entityType: String,
        entityId: String,
        blockId: String,
        pageSize: Int,
        pageCount: Int,
        startIndex: Int
    ): PagedItemsFlow {
        val indexes = V_2.o(pageSize, pageCount, startIndex, 10) as Iterable<*>
        Objects.requireNonNull(indexes, "source is null")
        // Maps each index without a concurrency limit, then reduces the results into one list
        val blocks = IterableFlow(indexes).flatMap(
            EmmLayoutTask(this, sectionCode, entityType, entityId, blockId, 0),
            Int.MAX_VALUE
        )
        // The constructor argument is a capacity, not a size, so the list starts empty. A negative
        // pageCount throws IllegalArgumentException here.
        val items = ArrayList<Any?>(pageCount)
        return PagedItemsFlow(blocks, items, ListMergeReducer)
    }
}
