/*
 * Presents a stored JSON record as a cache entry: the record's key and creation time are kept as
 * given, and its payload is parsed once at construction into a JSONObject that later reads and
 * writes share.
 */
package analytics.tealium

import analytics.tealium.persistence.JsonConverters
import analytics.tealium.persistence.JsonRecord
import org.json.JSONObject

internal class JsonDispatch(json: JsonRecord) : CacheEntry {
    private val dispatchId = json.key
    private val timestamp = json.createdAt
    private val payload = JsonConverters.jsonObjectConverter().deserializer.deserialize(json.payload) as JSONObject

    /**
     * Copies only the top level, in the object's key order; nested JSONObject or JSONArray values
     * are returned as they are, not turned into maps.
     */
    override fun asMap(): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        val keys = payload.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = payload.get(key)
        }
        return map
    }

    override fun get(): Any? = asMap()["tealium_event"]
    override fun getId(): String = dispatchId
    override fun getTimestamp(): Long? = timestamp
    /**
     * org.json drops a key when it is put with a null value, so null entries here remove keys
     * rather than store nulls.
     */
    override fun putAll(data: Map<String, Any?>) {
        for ((key, value) in data) {
            payload.put(key, value)
        }
    }
}
