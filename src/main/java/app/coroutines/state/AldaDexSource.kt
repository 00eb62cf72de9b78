/*
 * Pages block items: key 1 returns the items already held in the BlockItemsRequest, and any other
 * key fetches that page through GetBlockUseCase. Next keys come from the request or from each
 * fetched block's pagination, and prevKey is always null, so the list only grows by appending.
 */
package app.coroutines.state

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core2.Result
import app.layout6.BlockItemsRequest
import com.obnomex.component.layout.domain.usecase.GetBlockUseCase
import content.metadata.PaginationInfo

class AldaDexSource(
    private val aldaDexData: BlockItemsRequest,
    private val getBlock: GetBlockUseCase,
) : PagingSource<Int, Any>() {
    /**
     * Because load always sets prevKey to null, this returns nextKey minus one, so a page whose
     * nextKey is 3 refreshes from key 2.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? =
        state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.let { closestPage ->
                closestPage.prevKey?.plus(1) ?: closestPage.nextKey?.minus(1)
            }
        }

    // The first page comes preloaded with the request data.
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> = if (params.key == 1) {
            val initialItems = aldaDexData.initialItems
            val nextPage = aldaDexData.nextPage
            LoadResult.Page(data = initialItems, prevKey = null, nextKey = nextPage)
        } else {
            // A null key returns an error instead of calling the use case.
            val nextPageNumber = params.key ?: return LoadResult.Error(IllegalArgumentException("Invalid page key"))
            val result =
                getBlock(
                    sectionCode = aldaDexData.sectionCode,
                    entityType = aldaDexData.entityType,
                    entityId = aldaDexData.entityId,
                    blockId = aldaDexData.blockId,
                    pagination = PaginationInfo(nextPageNumber, 2),
                )
            // A null nextPage from the fetched block ends appending.
            when (result) {
                is Result.Success -> result.value.let { block ->
                    LoadResult.Page(data = block.items, prevKey = null, nextKey = block.pagination?.nextPage)
                }
                is Result.Failure -> LoadResult.Error(result.error as Throwable)
            }
        }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
