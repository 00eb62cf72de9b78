/*
 * Issues handles for layouts and resolves them back to the layout. Each call stores a layout under
 * a new random key. The layout goes either into a size-bounded synchronized map or into a single
 * temporary slot that the next temporary call overwrites. Lookups check the temporary slot first.
 */
package com.obnomex.component.layout.data.cache

import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import com.obnomex.component.layout.domain.core.model.Entity
import com.obnomex.component.layout.domain.cache.LayoutCacheConsumer
import layoutcache.LayoutCacheSupplier
import content.metadata.Layout
import lru.LruCache
import java.util.Collections
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LayoutCacheRepository @Inject constructor() : LayoutCacheSupplier, LayoutCacheConsumer {

    /**
     * CACHE_SIZE (10) is passed to LruCache. The synchronizedMap wrapper makes each single get or
     * put lock the map.
     */
    private val layouts: MutableMap<String, Layout> =
        Collections.synchronizedMap(LruCache(CACHE_SIZE))

    // Temporary entry kept apart from the LRU map
    @Volatile
    private var lastEntry: Pair<LayoutCacheHandle, Layout>? = null

    /**
     * If the handle equals the one in the temporary slot, that layout is returned. Otherwise the
     * handle's key is looked up in the map, which gives null when the key is absent.
     */
    override fun getLayout(handle: LayoutCacheHandle): Layout? =
        lastEntry.let { entry -> if (entry?.first == handle) entry?.second else layouts[handle.key] }

    override fun cacheLayout(layout: Layout, isTemporary: Boolean): LayoutCacheHandle {
        val entity: Entity = layout.entity
        // Because the key is a fresh UUID, caching the same layout twice yields two distinct
        // handles.
        val layoutCacheHandle = LayoutCacheHandle(
            entityId = entity.id,
            entityType = entity.type,
            key = UUID.randomUUID().toString()
        )
        // A temporary layout never enters the map. After a second temporary call, the first handle
        // matches neither the slot nor a map key, so getLayout returns null for it.
        if (isTemporary) {
            lastEntry = layoutCacheHandle to layout
        } else {
            layouts[layoutCacheHandle.key] = layout
        }
        return layoutCacheHandle
    }

    companion object {
        private const val CACHE_SIZE = 10
    }
}
