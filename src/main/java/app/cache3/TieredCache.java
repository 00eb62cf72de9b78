/*
 * Front over a memory tier and a disk tier, with every operation serialized on one private lock.
 * Reads try memory first and then disk. Removal and clearing touch both tiers, while size and
 * trimming concern only the memory tier.
 */
package app.cache3;

public final class TieredCache {
    public final SizedCache memoryCache;
    public final Cache diskCache;
    public final Object lock;

    public TieredCache(SizedCache sizedCache, Cache cache) {
        this.memoryCache = sizedCache;
        this.diskCache = cache;
        this.lock = new Object();
    }

    public final void clearAll() {
        synchronized (this.lock) {
            this.memoryCache.clear();
            this.diskCache.clear();
        }
    }

    public final CachedValue get(CacheKey cacheKey) {
        CachedValue cachedValue;
        synchronized (this.lock) {
            cachedValue = this.memoryCache.get(cacheKey);
            if (cachedValue == null) {
                // A disk hit is returned as is; it is not copied back into memory.
                cachedValue = this.diskCache.get(cacheKey);
            }
            // Values that may not be shared are handed out once and dropped from both caches.
            if (cachedValue != null && !cachedValue.data.isShareable()) {
                // remove takes the same lock again, which Java monitors allow because they are
                // reentrant.
                remove(cacheKey);
            }
        }
        return cachedValue;
    }

    public final long sizeBytes() {
        long memorySizeBytes;
        synchronized (this.lock) {
            memorySizeBytes = this.memoryCache.sizeBytes();
        }
        return memorySizeBytes;
    }

    public final void remove(CacheKey cacheKey) {
        synchronized (this.lock) {
            // Memory goes first because SizeLimitedCache.remove hands the removed entry to the
            // disk tier; removing from disk afterwards drops that copy too.
            this.memoryCache.remove(cacheKey);
            this.diskCache.remove(cacheKey);
        }
    }

    public final void trimTo(long j) {
        synchronized (this.lock) {
            this.memoryCache.trimTo(j);
        }
    }
}
