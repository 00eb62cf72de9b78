/*
 * Contract for an entry offering a map view, map merging, a timestamp, a value and an id.
 */
package analytics.tealium;

import java.util.Map;

public interface CacheEntry {
    Map<String, Object> asMap();

    void putAll(Map<String, Object> map);

    Long getTimestamp();

    Object get();

    String getId();
}
