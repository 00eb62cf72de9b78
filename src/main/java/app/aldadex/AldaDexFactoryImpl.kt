package app.aldadex

import G2.a_2
import M3.E1_2
import M3.I_2
import android.os.Handler
import android.os.Looper
import app.layout5.GetBlockItemsUseCase
import app.layout6.BlockItemsRequest
import app.paging2.MainThread
import app.paging2.PagedListBuilder
import kotlin.math.max
import x0.f_2

class AldaDexFactoryImpl(
    private val getBlockPageUseCase: GetBlockItemsUseCase,
) : AldaDexFactory {

    override fun createPagedList(request: BlockItemsRequest): I_2<Block>? {

        val initialItems = request.initialItems

        // When loadOnInit is false, the initial items are wrapped directly and no data source is
        // created.
        if (!request.loadOnInit) {
            val handler = MainThread.handler
            return PagedListBuilder.build(initialItems, MainThread.executor, null)
        }


        val pageSize = initialItems.size

        // An empty initial list gives no page size, so no paged list is built.
        if (pageSize == 0) {
            return null
        }

        // One page holds as many items as the initial list.
        val configBuilder = E1_2.e_2.a_2()
        configBuilder.c = pageSize
        if (pageSize < 1) {
            throw IllegalArgumentException("Page size must be a positive number")
        }
        configBuilder.a = pageSize
        // Half the page size, floored at 1: a page size of 10 gives 5, and 1 gives 0, raised to 1.
        configBuilder.b = max(pageSize / 2, 1)
        val config = configBuilder.a()
        val builder = E1_2.b(AldaDexDataSource(request, getBlockPageUseCase), config)
        // Notify and fetch work run on separate executors shared by every list this class builds.
        builder.f = f_2.z(notifyExecutor)
        builder.g = f_2.z(fetchExecutor)
        return builder.a()
    }

    companion object {

        private val mainHandler = Handler(Looper.getMainLooper())

        private val notifyExecutor = a_2(1)

        private val fetchExecutor = a_2(2)
    }
}
