/*
 * Memory cache contract like BitmapMemoryCache, except that put takes the entry's size from the
 * caller instead of measuring it.
 */
package app.image.cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface SizedMemoryCache {
    void trim(int level);

    MemoryCache.Value get(MemoryCache.Key key);

    void put(MemoryCache.Key key, Bitmap bitmap, Map extras, int size);
}
