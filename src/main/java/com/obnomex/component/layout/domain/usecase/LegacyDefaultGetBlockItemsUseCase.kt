package com.obnomex.component.layout.domain.usecase

import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable as IterableFlow
import io.reactivex.rxjava3.internal.operators.observable.ObservableReduceSeedSingle as PagedItemsFlow
import app.layout5.EmmLayoutTask
import app.layout5.GetBlockItemsUseCase
import app.layout5.ListMergeReducer
import com.obnomex.utils.coroutines.DispatcherProvider
import pagination.pageRange
import java.util.Objects
import javax.inject.Inject

/**
 * dispatcher is a plain constructor parameter; only getBlockUseCase is kept as a property.
 */
class LegacyDefaultGetBlockItemsUseCase @Inject constructor(
    val getBlockUseCase: GetBlockUseCase,
    dispatcher: DispatcherProvider,
) : GetBlockItemsUseCase {

    override operator fun invoke(
        sectionCode: String,
        entityType: String,
        entityId: String,
        blockId: String,
        pageSize: Int,
        pageCount: Int,
        startIndex: Int
    ): PagedItemsFlow {
        val indexes = pageRange(pageSize, pageCount, startIndex)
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
