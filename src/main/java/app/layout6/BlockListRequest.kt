package app.layout6

import com.obnomex.component.layout.domain.core.model.Block

/**
 * count is stored on its own and need not equal initialItems.size.
 */
class BlockListRequest(
    val sectionCode: String,
    val entityType: String,
    val entityId: String,
    val initialItems: List<Block>,
    val selectedIndex: Int?,
    val count: Int
) {
    /** The blocks of the first page, as the layout's block pager (LayoutPagingSource) reads them. */
    val blocks: List<Block> get() = initialItems
}
