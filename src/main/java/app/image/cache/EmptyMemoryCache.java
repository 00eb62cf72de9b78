/*
 * A SizedMemoryCache that holds nothing: trim and put do nothing, and get returns null for every
 * key, so every lookup misses.
 */
package app.image.cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public final class EmptyMemoryCache implements SizedMemoryCache {
    @Override
    public void trim(int level) {
    }

    @Override
    public MemoryCache.Value get(MemoryCache.Key key) {
        return null;
    }

    @Override
    public void put(MemoryCache.Key key, Bitmap bitmap, Map extras, int size) {
    }
}
