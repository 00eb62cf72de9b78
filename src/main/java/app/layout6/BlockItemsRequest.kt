/*
 * Holds the parameters for loading one block's items: where the block sits, its first items, its
 * paging numbers and whether to load at once.
 */
package app.layout6

import com.obnomex.component.layout.domain.core.model.Item

class BlockItemsRequest(
    val sectionCode: String,
    val entityType: String,
    val entityId: String,
    val blockId: String,
    val initialItems: List<Item>,
    val offset: Int,
    val limit: Int,
    val loadOnInit: Boolean,
    val nextPage: Int?
) {
    /**
     * Used for blocks without paging data: there are no initial items, and offset and limit are
     * both 0.
     */
    constructor(
        sectionCode: String,
        entityType: String,
        entityId: String,
        blockId: String,
        loadOnInit: Boolean,
        nextPage: Int?
    ) : this(
        sectionCode = sectionCode,
        entityType = entityType,
        entityId = entityId,
        blockId = blockId,
        initialItems = emptyList(),
        offset = 0,
        limit = 0,
        loadOnInit = loadOnInit,
        nextPage = nextPage
    )
}
