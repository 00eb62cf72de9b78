package app.paging2

import G2.a_2
import M3.E1_2
import M3.I_2
import x0.f_2
import java.util.concurrent.Executor

private val fetchExecutor = a_2(5)

internal fun<T> List<T>.toPagedList(executor: Executor, pageSize: Int?): I_2<T> {
    // A null page size makes the whole list one page. Both branches floor at 1, so an empty list
    // still gets page size 1.
    val pageSizeNotNull = pageSize?.let { Math.max(1, it) } ?: Math.max(1, count())
    val configBuilder = E1_2.e_2.a_2()
    if (pageSizeNotNull < 1) {
        throw IllegalArgumentException("Page size must be a positive number")
    }
    // One value feeds both fields.
    configBuilder.a = pageSizeNotNull
    configBuilder.c = pageSizeNotNull
    val config = configBuilder.a()

    return E1_2.b(ListPositionalDataSource(this), config)
        .apply {
            f = f_2.z(executor)
            g = f_2.z(fetchExecutor)
        }
        .a()
}
