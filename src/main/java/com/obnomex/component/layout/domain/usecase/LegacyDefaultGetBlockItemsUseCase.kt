/*
 * Loads one layout block's items over several pages and merges them into one list. invoke builds
 * page descriptors with pageRange and fetches every page at once through fetchBlockItems on the
 * Default dispatcher. Each response goes through BlockContentExtractor and ItemsSliceMapper to
 * become an item slice, and ListMergeReducer folds all slices into a seeded list. The result is a
 * cold Single, so no fetch starts until it is subscribed.
 */
package com.obnomex.component.layout.domain.usecase

import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable
import io.reactivex.rxjava3.internal.operators.observable.ObservableReduceSeedSingle
import app.layout5.BlockContentExtractor
import app.layout5.ItemsSliceMapper
import app.layout5.fetchBlockItems
import app.layout5.GetBlockItemsUseCase
import app.layout5.ListMergeReducer
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.utils.coroutines.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle
import pagination.PageInfo
import pagination.pageRange
import java.util.Objects
import javax.inject.Inject

class LegacyDefaultGetBlockItemsUseCase @Inject constructor(
    val getBlockUseCase: GetBlockUseCase,
    dispatcher: DispatcherProvider,
) : GetBlockItemsUseCase {

    /**
     * flatMap emits the slices in the order their fetches finish, not in page order, so a later
     * page can reach the reducer before an earlier one.
     */
    override operator fun invoke(
        sectionCode: String,
        entityType: String,
        entityId: String,
        blockId: String,
        pageSize: Int,
        pageCount: Int,
        startIndex: Int
    ): ObservableReduceSeedSingle<List<Item?>, List<Item?>> {
        val indexes = pageRange(pageSize, pageCount, startIndex)
        // If pageRange yields null, this throws a NullPointerException with "source is null"
        // before any fetch starts.
        Objects.requireNonNull(indexes, "source is null")
        // Maps each index without a concurrency limit, then reduces the results into one list. Each
        // page asks for the following block page (the layout pages count from 1), sliced to its range.
        val blocks = ObservableFromIterable(indexes).flatMap({ page: PageInfo ->
            rxSingle(Dispatchers.Default) {
                // For example, a descriptor with page 0 requests block page 1, and one with page 2
                // requests block page 3.
                fetchBlockItems(this@LegacyDefaultGetBlockItemsUseCase, sectionCode, entityType, entityId, blockId, page.page + 1, page.pageCount)
            }
                .map(BlockContentExtractor).map(ItemsSliceMapper(page, 0)).toObservable()
        }, Int.MAX_VALUE)
        // The seed is created with capacity pageCount but holds no elements; ListMergeReducer
        // receives it together with the first slice.
        val items: List<Item?> = ArrayList<Item?>(pageCount)
        return ObservableReduceSeedSingle(blocks, items, ListMergeReducer)
    }
}
