/*
 * Bitmap memory cache that keeps entries in a byte-bounded EvictionLruCache and sends bitmaps on
 * to a delegate SizedMemoryCache. A bitmap goes to the delegate when it is too large for the LRU,
 * and also when the LRU removes it. get reads only the LRU, never the delegate.
 */
package app.image.cache;

import android.graphics.Bitmap;

import app.image.util.BitmapUtils;

import coil.memory.MemoryCache;

import collections.scatter.PictureInPictureItem;

import java.util.Map;

public final class LruMemoryCache implements BitmapMemoryCache {
    public final SizedMemoryCache delegate;
    public final EvictionLruCache lru;

    public LruMemoryCache(int maxSize, SizedMemoryCache delegate) {
        this.delegate = delegate;
        this.lru = new EvictionLruCache(maxSize, this);
    }

    @Override
    public void trim(int level) {
        PictureInPictureItem lru = this.lru;
        // Level 40 and above empties the LRU: a target of -1 is below any possible byte total.
        if (level >= 40) {
            lru.trimToSize(-1);
            return;
        }
        // Levels 10 through 19 halve the current byte total, for example 9000 cached bytes trims
        // down to 4500; levels below 10 and from 20 to 39 leave the cache as it is.
        if (10 <= level && level < 20) {
            int i;
            // The current byte total is read under the LRU's own lock, then the trim is done
            // outside it.
            synchronized (lru.lock) {
                i = lru.size;
            }
            lru.trimToSize(i / 2);
            return;
        }
    }

    @Override
    public MemoryCache.Value get(MemoryCache.Key key) {
        CacheValue cacheValue = (CacheValue) this.lru.get(key);
        if (cacheValue != null) {
            return new MemoryCache.Value(cacheValue.bitmap, cacheValue.extras);
        }
        return null;
    }

    @Override
    public void put(MemoryCache.Key key, Bitmap bitmap, Map extras) {
        int bitmapByteCount = BitmapUtils.getBitmapByteCount(bitmap);
        PictureInPictureItem lru = this.lru;
        int i;
        synchronized (lru.lock) {
            i = lru.maxSize;
        }
        // A bitmap larger than the whole budget could never fit; for example, with maxSize 4000 a
        // 5000-byte bitmap skips the LRU.
        if (bitmapByteCount <= i) {
            lru.put(key, new CacheValue(bitmap, extras, bitmapByteCount));
            return;
        }
        // Any older entry under this key is dropped from the LRU, so get can't return a stale
        // bitmap after this put.
        lru.remove(key);
        this.delegate.put(key, bitmap, extras, bitmapByteCount);
    }

    public static final class CacheValue {
        public final Bitmap bitmap;
        public final Map extras;
        public final int size;

        public CacheValue(Bitmap bitmap, Map<String, ? extends Object> extras, int size) {
            this.bitmap = bitmap;
            this.extras = extras;
            this.size = size;
        }
    }
}
