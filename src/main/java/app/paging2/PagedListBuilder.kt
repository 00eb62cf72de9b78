/*
 * Wraps a list in a PagedList backed by ListPositionalDataSource. Results are delivered on the
 * caller's executor, and loading runs on the shared IO executor.
 */
package app.paging2

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.PagedList
import java.util.concurrent.Executor

private val fetchExecutor = ArchTaskExecutor.getIOThreadExecutor()

internal fun<T : Any> List<T>.toPagedList(executor: Executor, pageSize: Int?): PagedList<T> {
    // A null page size makes the whole list one page. Both paths clamp to at least 1, so an empty
    // list still gets size 1.
    val pageSizeNotNull = pageSize?.let { Math.max(1, it) } ?: Math.max(1, count())
    val configBuilder = PagedList.Config.Builder()
    if (pageSizeNotNull < 1) {
        throw IllegalArgumentException("Page size must be a positive number")
    }
    configBuilder.setPageSize(pageSizeNotNull)
    configBuilder.setInitialLoadSizeHint(pageSizeNotNull)
    val config = configBuilder.build()

    return PagedList.Builder(ListPositionalDataSource(this), config)
        .apply {
            setNotifyExecutor(executor)
            setFetchExecutor(fetchExecutor)
        }
        .build()
}
