package app.aldadex

import app.layout6.BlockItemsRequest
import app.paging.PagedItems

/**
 * Builds the paged list of a block's items for a request; null when there is nothing to page.
 */
interface AldaDexFactory {
    fun createPagedList(request: BlockItemsRequest): PagedItems?
}
