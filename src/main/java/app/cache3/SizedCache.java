/*
 * Cache contract extended with a byte total and trimming to a target, so a tier's memory use can
 * be read and reduced.
 */
package app.cache3;

import app.image.CacheData;

import java.util.Map;

public interface SizedCache {
    public void put(CacheKey cacheKey, CacheData cacheData, Map map, long j);

    public CachedValue get(CacheKey cacheKey);

    public boolean remove(CacheKey cacheKey);

    public void clear();

    public long sizeBytes();

    public void trimTo(long j);
}
