/*
 * Serves an in-memory list to the paging library. The initial load snaps its start to a page
 * boundary, and later range loads are plain slices of the list.
 */
package app.paging2

import androidx.paging.PositionalDataSource

internal class ListPositionalDataSource<T : Any>(private val items: List<T>) : PositionalDataSource<T>() {
    override fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<T>) {
        val totalCount = items.size
        val requestedStartPosition = params.requestedStartPosition
        val requestedLoadSize = params.requestedLoadSize
        val pageSize = params.pageSize
        // Align the start to a page boundary without going past the last full page
        val position = Math.max(
            0,
            Math.min(
                (totalCount - requestedLoadSize + pageSize - 1) / pageSize * pageSize,
                requestedStartPosition / pageSize * pageSize
            )
        )
        // Example with 25 items, page size 10, load size 10 and a requested start of 23: the
        // last-page bound is 20 and the requested page start is 20, so position is 20 and loadSize
        // is 5. An empty list gives position 0 and an empty page.
        val loadSize = Math.min(totalCount - position, requestedLoadSize)
        callback.onResult(items.subList(position, position + loadSize), position, totalCount)
    }

    override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<T>) {
        // Relies on the paging library keeping the requested range within the totalCount from
        // loadInitial; otherwise subList throws.
        callback.onResult(items.subList(params.startPosition, params.startPosition + params.loadSize))
    }
}
