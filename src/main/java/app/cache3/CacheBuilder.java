/*
 * Assembles a two-tier cache. setMemoryPercent stores a size factory, and build turns that
 * factory's result into a size-limited memory tier over a fresh disk tier, or into a pass-through
 * tier when the size is not positive.
 */
package app.cache3;

import android.content.Context;

public final class CacheBuilder {
    public MemoryMaxSizeFactory cacheFactory;

    public TieredCache build() {
        DiskCache diskcache = new DiskCache();
        MemoryMaxSizeFactory memoryMaxSizeFactory = this.cacheFactory;
        if (memoryMaxSizeFactory != null) {
            long maxSize = ((Number) memoryMaxSizeFactory.invoke()).longValue();
            SizedCache lruMemoryCache = maxSize > 0 ? new SizeLimitedCache(maxSize, diskcache) : new BypassCache(diskcache);
            return new TieredCache(lruMemoryCache, diskcache);
        }
        // setMemoryPercent must run before build; otherwise no factory exists and build fails
        // here.
        throw new IllegalStateException("maxSizeBytesFactory == null");
    }

    public void setMemoryPercent(double d, Context context) {
        // Both bounds are inclusive, so 0.0 and 1.0 are accepted; NaN fails both comparisons and
        // is rejected.
        if (0.0d <= d && d <= 1.0d) {
            this.cacheFactory = new MemoryMaxSizeFactory(d, context);
        } else {
            throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
        }
    }
}
