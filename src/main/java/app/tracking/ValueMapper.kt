/*
 * Maps a cache entry to its id's first five characters, and a stack frame to one line.
 */
package app.tracking

import analytics.tealium.CacheEntry

object ValueMapper {
    val PREFIX_MAPPER: (CacheEntry) -> String = { it.id.substring(0, 5) }
    val STACK_TRACE_MAPPER: (StackTraceElement) -> String =
        { "$it\n" }
}
