/*
 * Singleton map from block id to an optional index; getBlockIndex reads it and clear empties it.
 */
package com.obnomex.component.layout.paging2

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PagedBlockIndexProvider @Inject constructor() {

    val blockIndexes = ConcurrentHashMap<String, Int?>()
    val lock = Any()

    /**
     * Holds both the instance monitor and lock while it removes the keys one by one.
     */
    @Synchronized
    fun clear() {
        synchronized(lock) {
            blockIndexes.keys.forEach { blockId ->
                blockIndexes.remove(blockId)
            }
        }
    }

    /**
     * Returns null for an id that has no entry.
     */
    fun getBlockIndex(id: String) = blockIndexes.getOrElse(id) { null }
}
