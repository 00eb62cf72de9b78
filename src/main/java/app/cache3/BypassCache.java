/*
 * Memory tier used when the memory budget is not positive: every put goes straight to the delegate
 * and nothing is held here, so lookups miss, removals report false and the size stays zero.
 */
package app.cache3;

import app.image.CacheData;

import java.util.Map;

public final class BypassCache implements SizedCache {
    public final Cache delegate;

    public BypassCache(Cache cache) {
        this.delegate = cache;
    }

    @Override
    public void put(CacheKey cacheKey, CacheData cacheData, Map map, long j) {
        this.delegate.put(cacheKey, cacheData, map, j);
    }

    @Override
    public CachedValue get(CacheKey cacheKey) {
        // Always a miss, so TieredCache.get falls through to the disk tier.
        return null;
    }

    @Override
    public boolean remove(CacheKey cacheKey) {
        return false;
    }

    @Override
    public void clear() {
    }

    @Override
    public long sizeBytes() {
        return 0;
    }

    @Override
    public void trimTo(long j) {
    }
}
