/*
 * Helpers for blocks: one finds a block's position among its concurrent alternatives, the other
 * turns a block into a BlockItemsRequest.
 */
package app.layout6

import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Item

fun Block.indexOfBlock(): Int {
    val concurrentBlocks = alternativeContent?.concurrentBlocks
    // Falls back to 0 when there are no alternatives or the id is absent, because indexOfFirst
    // returns -1 then.
    return concurrentBlocks?.indexOfFirst { it.id == id }?.takeIf { it > -1 } ?: 0
}

fun Block.toRequest(
    sectionCode: String,
    entityType: String,
    entityId: String,
    initialItems: ArrayList<Item>?,
    loadOnInit: Boolean
) = (this as? Block.LayoutBlock)?.content?.let {
    // Only a LayoutBlock with content gets its pagination copied: offset is filled from
    // itemsPerPage and limit from totalItems. Given initialItems take priority over the content's
    // items, which have their nulls dropped.
    it.pagination.let { pagination ->
        BlockItemsRequest(
            sectionCode = sectionCode,
            entityType = entityType,
            entityId = entityId,
            blockId = this.id,
            initialItems = initialItems ?: it.items.filterNotNull(),
            offset = pagination.itemsPerPage,
            limit = pagination.totalItems,
            loadOnInit = loadOnInit,
            nextPage = pagination.nextPage
        )
    }
} ?: let {
    // Other blocks, and a LayoutBlock without content, get the empty request with nextPage null.
    BlockItemsRequest(
        sectionCode = sectionCode,
        entityType = entityType,
        entityId = entityId,
        blockId = this.id,
        loadOnInit = loadOnInit,
        nextPage = null
    )
}
