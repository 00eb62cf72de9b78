package layoutcache

import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import content.metadata.Layout

/**
 * Gives back a layout cached earlier, by the handle that caching returned, or null.
 */
interface LayoutCacheSupplier {
    fun getLayout(handle: LayoutCacheHandle): Layout?
}
