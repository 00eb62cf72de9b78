/*
 * Holds two public insertion-ordered maps, pages and entries, both starting empty.
 */
package app.cache2;

import java.util.LinkedHashMap;

public final class PageCache {

    public final LinkedHashMap pages = new LinkedHashMap();
    public final LinkedHashMap entries = new LinkedHashMap();
}
