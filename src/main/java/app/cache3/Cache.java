/*
 * Keyed store of cache data plus metadata and a byte size, with put, lookup, removal and full
 * clearing.
 */
package app.cache3;

import app.image.CacheData;

import java.util.Map;

public interface Cache {
    public void put(CacheKey cacheKey, CacheData cacheData, Map map, long j);

    public CachedValue get(CacheKey cacheKey);

    public boolean remove(CacheKey cacheKey);

    public void clear();
}
