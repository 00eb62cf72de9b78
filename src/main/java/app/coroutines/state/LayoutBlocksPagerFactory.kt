package app.coroutines.state

import androidx.paging.PagingData
import app.layout6.BlockListRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Builds the pagers of the blocks of a layout; the view model holds it through this type.
 */
interface LayoutBlocksPagerFactory {
    /** The paged blocks of the layout [request] names, its first page the request's own, kept in [scope]. */
    fun create(request: BlockListRequest, scope: CoroutineScope): Flow<PagingData<Any>>
}
