/*
 * LRU map bounded by the total of its entries' sizeBytes. Each entry it drops through
 * onEntryRemoved is pushed into the owning SizeLimitedCache's next tier, so a memory entry moves
 * on rather than being discarded.
 */
package app.cache3;

import app.lru.BaseLruMap;

public final class SizeBoundedLruMap extends BaseLruMap {
    public final SizeLimitedCache owner;

    public SizeBoundedLruMap(long j, SizeLimitedCache sizeLimitedCache) {
        super(j);
        this.owner = sizeLimitedCache;
    }

    // Entries leaving the size-bounded map are handed on to the next cache.
    @Override
    public void onEntryRemoved(Object cacheKey, Object cacheEntry, Object cacheEntry2) {
        SizeLimitedCache.CacheEntry entry = (SizeLimitedCache.CacheEntry) cacheEntry;
        this.owner.next.put((CacheKey) cacheKey, entry.data, entry.metadata, entry.sizeBytes);
    }

    @Override
    public long sizeOf(Object cacheKey, Object cacheEntry) {
        // The weight is the byte count the caller passed to put, so the bound is only as accurate
        // as those figures.
        return ((SizeLimitedCache.CacheEntry) cacheEntry).sizeBytes;
    }
}
