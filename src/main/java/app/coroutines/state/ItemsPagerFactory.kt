package app.coroutines.state

import androidx.paging.PagingData
import app.layout6.BlockItemsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Builds the pagers of the items of a block; the view model holds it through this type.
 */
interface ItemsPagerFactory {
    /** The paged items of the block [request] names, its first page the request's own, kept in [scope]. */
    fun create(request: BlockItemsRequest, scope: CoroutineScope): Flow<PagingData<Any>>
}
