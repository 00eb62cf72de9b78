/*
 * Makes an editable copy of another cache entry, keeping its id and timestamp and filling a
 * missing timestamp with the time of construction. Reads return fresh copies of the held map,
 * while putAll changes it in place.
 */
package analytics.tealium

internal class MapDispatch(dispatch: CacheEntry) : CacheEntry {
    private val dispatchId = dispatch.getId()
    private val timestamp = dispatch.getTimestamp() ?: System.currentTimeMillis()
    private val data: MutableMap<String, Any?> = dispatch.asMap().toMutableMap().apply {
        for ((key, value) in entries) {
            // Top-level collections, maps and arrays are copied one level deep so later edits here
            // do not reach the source entry's containers; replacing the value of an existing key
            // is not a structural change, so assigning while iterating entries does not break the
            // loop.
            when (value) {
                is Collection<*> -> {
                    this[key] = value.toList()
                }
                is Map<*, *> -> {
                    this[key] = (value as Map<String?, Any?>).toMutableMap()
                }
                is Array<*> -> {
                    this[key] = value.copyOf()
                }
                else -> {
                    /* other values are kept as they are */
                }
            }
        }
    }

    override fun asMap(): Map<String, Any?> = data.toMap()
    override fun get(): Any? = asMap()["tealium_event"]
    override fun getId(): String = dispatchId
    override fun getTimestamp(): Long? = timestamp
    override fun putAll(data: Map<String, Any?>) {
        this@MapDispatch.data.putAll(data)
    }
}
