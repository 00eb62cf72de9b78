/*
 * Turns a BlockItemsRequest into a PagedList of blocks. Requests that do not load on init get a
 * list built only from their initial items. The rest get a list backed by AldaDexDataSource, whose
 * page size follows the initial items; it notifies on the main thread and fetches on the IO
 * executor.
 */
package app.aldadex

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.PagedList
import android.os.Handler
import android.os.Looper
import app.layout5.GetBlockItemsUseCase
import app.layout6.BlockItemsRequest
import app.paging2.toPagedList
import com.obnomex.component.layout.domain.core.model.Item as Block
import kotlin.math.max

class AldaDexFactoryImpl(
    private val getBlockPageUseCase: GetBlockItemsUseCase,
) : AldaDexFactory {

    override fun createPagedList(request: BlockItemsRequest): PagedList<Block>? {

        val initialItems = request.initialItems

        // Here the initial items go to toPagedList with the main-thread notify executor, and no
        // AldaDexDataSource is created.
        if (!request.loadOnInit) {
            val handler = mainHandler
            return initialItems.toPagedList(notifyExecutor, null)
        }


        val pageSize = initialItems.size

        // With no initial items there is no page size to derive, so the caller gets null instead
        // of a list.
        if (pageSize == 0) {
            return null
        }

        // One page holds as many items as the initial list.
        val configBuilder = PagedList.Config.Builder()
        configBuilder.setInitialLoadSizeHint(pageSize)
        if (pageSize < 1) {
            throw IllegalArgumentException("Page size must be a positive number")
        }
        configBuilder.setPageSize(pageSize)
        // Prefetch starts half a page before the end but never below one item: 10 initial items
        // give 5, and a single item gives max(0, 1) = 1.
        configBuilder.setPrefetchDistance(max(pageSize / 2, 1))
        val config = configBuilder.build()
        val builder = PagedList.Builder(AldaDexDataSource(request, getBlockPageUseCase), config)
        builder.setNotifyExecutor(notifyExecutor)
        builder.setFetchExecutor(fetchExecutor)
        return builder.build()
    }

    companion object {

        private val mainHandler = Handler(Looper.getMainLooper())

        private val notifyExecutor = ArchTaskExecutor.getMainThreadExecutor()

        private val fetchExecutor = ArchTaskExecutor.getIOThreadExecutor()
    }
}
