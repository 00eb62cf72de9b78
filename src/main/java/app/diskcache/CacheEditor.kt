package app.diskcache

import okio.Sink

/**
 * Writes one entry of a Cache; nothing is visible to readers until commit.
 */
interface CacheEditor {
    /** The sink for the file at index of the entry. */
    fun newSink(index: Int): Sink

    fun commit()

    fun abort()
}
