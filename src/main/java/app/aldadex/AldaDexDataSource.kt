package app.aldadex

import M3.e2_2
import M3.f2_2
import M3.g2_2
import app.layout5.GetBlockItemsUseCase
import app.layout6.BlockItemsRequest
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class AldaDexDataSource(
    private val aldaDexData: BlockItemsRequest,
    private val getBlockItems: GetBlockItemsUseCase,
) : e2_2<Block>() {

    val disposables = CompositeDisposable()

    /**
     * Invalidation also disposes every page request still in flight.
     */
    override fun b() {
        super.b()
        disposables.dispose()
    }

    override fun d(params: e2_2.c_2, callback: f2_2<Block>) {
        // The initial load serves the request's preloaded items at position 0 without calling the
        // use case.
        callback.a(0, aldaDexData.limit, aldaDexData.initialItems)
    }

    /**
     * Later pages go through the use case. The observer unregisters the request and delivers its
     * result.
     */
    override fun e(params: e2_2.e_2, callback: g2_2<Block>) {
        getBlockItems(
            sectionId = aldaDexData.sectionCode,
            blockType = aldaDexData.entityType,
            blockId = aldaDexData.entityId,
            pageType = aldaDexData.blockId,
            offset = params.a,
            limit = params.b,
            excludedShowEntityId = aldaDexData.excludedShowEntityId,
        ).subscribe(AldaDexSingleObserver(this, callback))
    }
}
