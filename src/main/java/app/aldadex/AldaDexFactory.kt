package app.aldadex

import app.layout6.BlockItemsRequest
import androidx.paging.PagedList

/**
 * Builds the paged list of a block's items for a request; null when there is nothing to page.
 */
interface AldaDexFactory {
    fun createPagedList(request: BlockItemsRequest): PagedList<*>?
}
