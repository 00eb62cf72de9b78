/*
 * Builds one PlaceableState per requested item for a measure pass and keeps a cross-pass cache
 * keyed by item id. For each item the cache is read before it is written, so a lookup sees what an
 * earlier pass, or an earlier item with the same id in this request, stored there. Cached values
 * seed the resolved fields; otherwise they come from the item itself. The item's cacheable flag
 * then decides whether its entry is refreshed or dropped.
 */
package app.state5

import androidx.compose.ui.platform.f_2
import collections.scatter.ListenerState

class MeasureCache {
    // Last known state per id, kept only while the item stays cacheable
    val cache = ListenerState<Long, CachedEntry>()

    class CachedEntry(val cachedId: Long, val cachedOffset: Long, val cachedFlag: Boolean, placeholder: Int)

    fun measure(request: MeasureRequest, density: f_2): MeasureResult {
        val items = request.items
        // Sized up front to the item count, one slot per id.
        val placeables = ListenerState<Long, PlaceableState>(items.size)
        for (it in items) {
            val id = it.id
            // Reuse the state stored for this id by the previous pass, if any
            val cached = cache.get(id)
            val resolvedId: Long
            val resolvedOffset: Long
            val resolvedFlag: Boolean
            // A hit reuses the stored id, offset and flag, with the offset passed through density.
            // A miss takes the resolved id and offset from the item's own offset and extent and
            // starts the flag as false.
            if (cached != null) {
                resolvedId = cached.cachedId
                resolvedOffset = density.E(cached.cachedOffset)
                resolvedFlag = cached.cachedFlag
            } else {
                resolvedId = it.offset
                resolvedOffset = it.extent
                resolvedFlag = false
            }
            placeables.put(PlaceableState(
                id = id,
                offset = it.offset,
                extent = it.extent,
                cacheable = it.cacheable,
                alignment = it.alignment,
                resolvedId = resolvedId,
                resolvedOffset = resolvedOffset,
                resolvedFlag = resolvedFlag,
                visible = false,
                placeholder = it.placeholder,
                scale = it.scale,
                spacing = it.spacing,
                flags = it.flags
            ), id)
            // Removing the entry of a non-cacheable item means a later pass misses and falls back
            // to the item's own values.
            if (it.cacheable) {
                cache.put(CachedEntry(it.offset, it.cachedOffset, it.cacheable, it.placeholder), id)
            } else {
                cache.remove(id)
            }
        }
        // The request is handed back unchanged as the layout.
        return MeasureResult(placeables = placeables, layout = request)
    }
}
