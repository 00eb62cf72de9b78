/*
 * Front cache that stores nothing itself. Every put is measured with getBitmapByteCount and handed
 * to the delegate, while get always misses and trim does nothing.
 */
package app.image.cache;

import android.graphics.Bitmap;

import app.image.util.BitmapUtils;

import coil.memory.MemoryCache;

import java.util.Map;

public final class ForwardingMemoryCache implements BitmapMemoryCache {
    public final SizedMemoryCache delegate;

    public ForwardingMemoryCache(SizedMemoryCache delegate) {
        this.delegate = delegate;
    }

    @Override
    public void trim(int level) {
    }

    @Override
    public MemoryCache.Value get(MemoryCache.Key key) {
        // Reads never consult the delegate, so a bitmap put here can't be fetched back through
        // this object.
        return null;
    }

    @Override
    public void put(MemoryCache.Key key, Bitmap bitmap, Map extras) {
        this.delegate.put(key, bitmap, extras, BitmapUtils.getBitmapByteCount(bitmap));
    }
}
