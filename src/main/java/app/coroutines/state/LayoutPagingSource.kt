/*
 * Pages layout blocks: key 1 returns the blocks already held in the BlockListRequest, and other
 * keys call GetLayoutUseCase with the key as selectedIndex. The preloaded page's next key is the
 * request's selectedIndex, later next keys come from each fetched layout's pagination, and prevKey
 * stays null.
 */
package app.coroutines.state

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core2.Result
import app.layout6.BlockListRequest
import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase

class LayoutPagingSource(
    private val layoutUseCase: GetLayoutUseCase,
    private val layoutPagingData: BlockListRequest,
) : PagingSource<Int, Any>() {
    /**
     * Refresh key comes from the page nearest the anchor, as in AldaDexSource.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? =
        state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.let { closestPage ->
                closestPage.prevKey?.plus(1) ?: closestPage.nextKey?.minus(1)
            }
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val nextPageNumber = params.key

        // The first page comes preloaded with the request data.
        return if (nextPageNumber == 1) {
            // If the request's selectedIndex is null, no page loads after this one.
            LoadResult.Page(
                data = layoutPagingData.blocks,
                prevKey = null,
                nextKey = layoutPagingData.selectedIndex,
            )
        } else {
            // Any key other than 1, null included, is passed as selectedIndex, along with the
            // request's section, entity and count.
            val result =
                layoutUseCase.getLayout(
                    sectionCode = layoutPagingData.sectionCode,
                    entityType = layoutPagingData.entityType,
                    entityId = layoutPagingData.entityId,
                    count = layoutPagingData.count,
                    selectedIndex = nextPageNumber,
                )
            // A failure's error is cast to Throwable to build LoadResult.Error.
            when (result) {
                is Result.Success -> result.value.let { layout ->
                    LoadResult.Page(data = layout.blocks, prevKey = null, nextKey = layout.pagination?.nextPage)
                }
                is Result.Failure -> LoadResult.Error(result.error as Throwable)
            }
        }
    }

    companion object
}
