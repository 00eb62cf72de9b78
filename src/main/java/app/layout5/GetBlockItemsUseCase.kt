package app.layout5

import com.obnomex.component.layout.domain.core.model.Item
import io.reactivex.rxjava3.core.Single

/**
 * Loads the items from [offset] to offset + [limit] of a block, page by page with pages of
 * [pageSize] items; a slot past the block's last item is null. The block paged lists call it
 * (AldaDexDataSource) for the pages after the first.
 */
interface GetBlockItemsUseCase {
    operator fun invoke(
        sectionId: String,
        blockType: String,
        blockId: String,
        pageType: String,
        offset: Int,
        limit: Int,
        pageSize: Int,
    ): Single<List<Item?>>
}
