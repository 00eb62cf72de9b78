/*
 * Shared single instance whose get returns null for a null name and otherwise casts the cache's
 * entry for that name to g_2.
 */
package app.text3;

import app.animation2.g_2;

import collections.scatter.x_2;

public final class TypefaceCache {
    public static final TypefaceCache instance = new TypefaceCache();
    public final x_2 cache = new x_2(20);

    public final g_2 get(String fontName) {
        if (fontName == null) {
            return null;
        }
        return (g_2) this.cache.c(fontName);
    }
}
