/*
 * Memory tier that keeps entries in a SizeBoundedLruMap up to a byte budget, with the next cache
 * as overflow. put stores an entry that fits and then trims the map. An entry larger than the
 * whole budget skips memory: any older copy of its key is evicted and the new value goes straight
 * to next. get reads only the map and never consults next.
 */
package app.cache3;

import app.image.CacheData;

import java.util.Map;

public final class SizeLimitedCache implements SizedCache {
    public final Cache next;

    public final SizeBoundedLruMap lruMap;

    public SizeLimitedCache(long j, Cache cache) {
        this.next = cache;
        this.lruMap = new SizeBoundedLruMap(j, this);
    }

    @Override
    public void put(CacheKey cacheKey, CacheData cacheData, Map map, long j) {
        SizeBoundedLruMap sizeBoundedLruMap = this.lruMap;
        long j2 = sizeBoundedLruMap.maxSize;
        Map map2 = sizeBoundedLruMap.map;
        // An entry exactly equal to maxSize is still kept; with a budget of 100, size 100 stays in
        // memory and 101 goes to next.
        if (j <= j2) {
            CacheEntry cacheEntry = new CacheEntry(cacheData, map, j);
            Object put = map2.put(cacheKey, cacheEntry);
            long j4 = sizeBoundedLruMap.getSize();
            Object obj = cacheEntry;
            // The new size is added before the old one is subtracted: replacing a 40-byte entry
            // with a 60-byte one moves a total of 50 to 110 and then back to 70.
            sizeBoundedLruMap.currentSize = (sizeBoundedLruMap.safeSizeOf(cacheKey, obj) + j4);
            if (put != null) {
                sizeBoundedLruMap.currentSize = (sizeBoundedLruMap.getSize() - sizeBoundedLruMap.safeSizeOf(cacheKey, put));
                // The replaced entry is handed to next, so the older value lands in the next tier.
                sizeBoundedLruMap.onEntryRemoved(cacheKey, put, obj);
            }
            // Trimming comes after the bookkeeping so it sees the total that includes the new
            // entry.
            sizeBoundedLruMap.trimToSize(sizeBoundedLruMap.maxSize);
            return;
        }
        // Evicting the older copy stops memory from serving a stale value for a key whose newest
        // value now lives only in next.
        Object object = map2.remove(cacheKey);
        if (object != null) {
            sizeBoundedLruMap.currentSize = (sizeBoundedLruMap.getSize() - sizeBoundedLruMap.safeSizeOf(cacheKey, object));
            sizeBoundedLruMap.onEntryRemoved(cacheKey, object, null);
        }
        // This put follows the evicted copy's hand-off for the same key, so next receives the new
        // value last.
        this.next.put(cacheKey, cacheData, map, j);
    }

    @Override
    public CachedValue get(CacheKey cacheKey) {
        CacheEntry cacheEntry = (CacheEntry) this.lruMap.map.get(cacheKey);
        return cacheEntry != null ? new CachedValue(cacheEntry.data, cacheEntry.metadata) : null;
    }

    @Override
    public boolean remove(CacheKey cacheKey) {
        SizeBoundedLruMap sizeBoundedLruMap = this.lruMap;
        Object remove = sizeBoundedLruMap.map.remove(cacheKey);
        if (remove != null) {
            sizeBoundedLruMap.currentSize = (sizeBoundedLruMap.getSize() - sizeBoundedLruMap.safeSizeOf(cacheKey, remove));
            // The removed entry is pushed to next, so removing from this tier alone does not
            // discard the data.
            sizeBoundedLruMap.onEntryRemoved(cacheKey, remove, null);
        }
        return remove != null;
    }

    @Override
    public void clear() {
        // Uses a trim target of -1, below any total of non-negative sizes.
        this.lruMap.trimToSize(-1L);
    }

    @Override
    public long sizeBytes() {
        return this.lruMap.getSize();
    }

    @Override
    public void trimTo(long j) {
        this.lruMap.trimToSize(j);
    }

    /**
     * Immutable record of exactly what put received, kept so that entries leaving the map can be
     * passed on to the next tier unchanged.
     */
    public static final class CacheEntry {
        public final CacheData data;
        public final Map metadata;
        public final long sizeBytes;

        public CacheEntry(CacheData cacheData, Map<String, ? extends Object> map, long j) {
            this.data = cacheData;
            this.metadata = map;
            this.sizeBytes = j;
        }
    }
}
