/*
 * Serves a paged list of blocks. The first page comes straight from the request's initial items.
 * Later ranges are fetched through the use case and handed to an AldaDexSingleObserver, whose
 * subscriptions are collected in disposables.
 */
package app.aldadex

import androidx.paging.PositionalDataSource
import app.layout5.GetBlockItemsUseCase
import app.layout6.BlockItemsRequest
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.obnomex.component.layout.domain.core.model.Item as Block

internal class AldaDexDataSource(
    private val aldaDexData: BlockItemsRequest,
    private val getBlockItems: GetBlockItemsUseCase,
) : PositionalDataSource<Block>() {

    val disposables = CompositeDisposable()

    /**
     * Disposing the set after the base invalidation cancels range fetches still in flight. Any
     * subscription added to the set after that is disposed at once.
     */
    override fun invalidate() {
        super.invalidate()
        disposables.dispose()
    }

    override fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<Block>) {
        // The initial items are placed at position 0, and aldaDexData.limit is reported as the
        // total count, which bounds the ranges the list asks for later.
        callback.onResult(aldaDexData.initialItems, 0, aldaDexData.limit)
    }

    override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<Block>) {
        // The list position and size become offset and limit, so startPosition 20 with loadSize 10
        // asks for offset 20 and limit 10.
        getBlockItems(
            sectionId = aldaDexData.sectionCode,
            blockType = aldaDexData.entityType,
            blockId = aldaDexData.entityId,
            pageType = aldaDexData.blockId,
            offset = params.startPosition,
            limit = params.loadSize,
            pageSize = aldaDexData.offset,
        ).subscribe(AldaDexSingleObserver(this, callback))
    }
}
