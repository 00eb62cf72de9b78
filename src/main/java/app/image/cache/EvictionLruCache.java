/*
 * LRU map whose entries are weighed by byte count. When the base class reports a removed entry,
 * that entry's bitmap, extras and size go to the owning LruMemoryCache's delegate, so they are not
 * simply dropped.
 */
package app.image.cache;

import coil.memory.MemoryCache;

import collections.scatter.PictureInPictureItem;

public final class EvictionLruCache extends PictureInPictureItem {
    public final LruMemoryCache owner;

    public EvictionLruCache(int maxSize, LruMemoryCache owner) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    public void entryRemoved(Object key, Object oldValue, Object newValue) {
        MemoryCache.Key memoryCache$Key = (MemoryCache.Key) key;
        LruMemoryCache.CacheValue cacheValue = (LruMemoryCache.CacheValue) oldValue;
        LruMemoryCache.CacheValue cacheValue2 = (LruMemoryCache.CacheValue) newValue;
        // Passes the size stored with the entry rather than measuring again, so the delegate is
        // charged the same bytes the LRU counted.
        this.owner.delegate.put(memoryCache$Key, cacheValue.bitmap, cacheValue.extras, cacheValue.size);
    }

    @Override
    public int sizeOf(Object key, Object value) {
        MemoryCache.Key memoryCache$Key = (MemoryCache.Key) key;
        // Each entry weighs its byte count, which makes maxSize a byte budget that
        // LruMemoryCache.put compares bitmaps against.
        return ((LruMemoryCache.CacheValue) value).size;
    }
}
