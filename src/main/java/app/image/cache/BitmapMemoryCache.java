/*
 * Contract for a bitmap memory cache keyed by MemoryCache.Key, where put measures no size and trim
 * takes a level.
 */
package app.image.cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface BitmapMemoryCache {
    void trim(int level);

    MemoryCache.Value get(MemoryCache.Key key);

    void put(MemoryCache.Key key, Bitmap bitmap, Map extras);
}
