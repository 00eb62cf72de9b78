package app.paging2

import M3.e2_2
import M3.f2_2
import M3.g2_2

/**
 * Pages over a fixed in-memory list.
 */
internal class ListPositionalDataSource<T>(private val items: List<T>) : e2_2<T>() {
    override fun d(params: e2_2.c_2, callback: f2_2<T>) {
        val totalCount = items.size
        val requestedStartPosition = params.a
        val requestedLoadSize = params.b
        val pageSize = params.c
        // Align the start to a page boundary without going past the last full page
        val position = Math.max(
            0,
            Math.min(
                (totalCount - requestedLoadSize + pageSize - 1) / pageSize * pageSize,
                requestedStartPosition / pageSize * pageSize
            )
        )
        // With 25 items, load size 10, page size 5 and start 23, position is 15 and 10 items load.
        val loadSize = Math.min(totalCount - position, requestedLoadSize)
        callback.a(position, totalCount, items.subList(position, position + loadSize))
    }

    override fun e(params: e2_2.e_2, callback: g2_2<T>) {
        // subList throws IndexOutOfBoundsException if the requested range runs past the list.
        callback.a(items.subList(params.a, params.a + params.b))
    }
}
