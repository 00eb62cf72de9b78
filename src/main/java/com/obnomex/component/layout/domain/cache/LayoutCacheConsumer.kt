package com.obnomex.component.layout.domain.cache

import content.metadata.Layout

/**
 * Caches a layout and returns the handle to get it back with. A temporary layout is kept only
 * until the next temporary one.
 */
interface LayoutCacheConsumer {
    fun cacheLayout(layout: Layout, isTemporary: Boolean): LayoutCacheHandle
}
