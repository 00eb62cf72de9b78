/*
 * Holds a primary BitmapMemoryCache together with a secondary SizedMemoryCache; the constructor
 * only stores both.
 */
package app.image.cache;

public final class MemoryCachePair {
    public final BitmapMemoryCache primary;
    public final SizedMemoryCache secondary;

    public MemoryCachePair(BitmapMemoryCache primary, SizedMemoryCache secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
