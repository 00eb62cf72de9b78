package com.obnomex.component.layout.domain.usecase

import app.layout5.GetBlockItemsUseCase as BlockItemsUseCase
import app.core2.getOrThrow
import app.layout5.BlockContentExtractor
import app.layout5.ItemsSliceMapper
import collectors.ItemListCollector
import com.obnomex.component.layout.domain.core.model.Item
import content.metadata.PaginationInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle
import pagination.pageRange

import javax.inject.Inject

/**
 * Loads a range of a layout block's items from the layout repository, one block page per request
 * (the layout pages count from 1), each sliced to the part of the range it holds.
 */
class DefaultGetBlockItemsUseCase @Inject constructor(
    private val getBlockUseCase: GetBlockUseCase
) : BlockItemsUseCase {

    override operator fun invoke(
        sectionId: String,
        blockType: String,
        blockId: String,
        pageType: String,
        offset: Int,
        limit: Int,
        pageSize: Int,
    ): Single<List<Item?>> =
        ObservableFromIterable(pageRange(offset, limit, pageSize)).flatMap({ page ->
            rxSingle(Dispatchers.Default) {
                getBlockUseCase.repository.getBlock(sectionId, blockType, blockId, pageType, PaginationInfo(page.page + 1, page.pageCount)).getOrThrow()
            }.map(BlockContentExtractor).map(ItemsSliceMapper(page, 0)).toObservable()
        }, Int.MAX_VALUE).reduce(ArrayList<Item?>(limit) as List<Item?>, ItemListCollector)
}
