/*
 * Copies each dispatch's data and moves the first non-null value of each reserved key into
 * reservedValues, stripping that key from the payloads so they hold only their own remaining
 * values.
 */
package analytics.tealium

internal class TealiumDataSplitter(dispatches: List<CacheEntry>) {
    val reservedValues: MutableMap<String, Any?> = LinkedHashMap()
    val extras: MutableMap<String, Any?> = LinkedHashMap()
    val payloads: List<MutableMap<String, Any?>> = dispatches.map { it.asMap().toMutableMap() }

    init {
        // The first payload holding a reserved key gives its value; the key is removed from all payloads
        reservedKeys.forEach { key ->
            var found = false
            for (payload in payloads) {
                when (found) {
                    false -> {
                        // A key mapped to null neither counts as found nor gets removed; e.g. with
                        // device null, "tv", "x" in three payloads, reservedValues gets "tv", the
                        // first payload keeps its null entry and the other two lose the key.
                        payload[key]?.let { value ->
                            reservedValues[key] = value
                            payload.remove(key)
                            found = true
                        }
                    }
                    else -> {
                        payload.remove(key)
                    }
                }
            }
        }
    }

    companion object {
        val reservedKeys = listOf("tealium_account", "tealium_profile", "tealium_environment", "tealium_datasource", "tealium_visitor_id", "device", "device_architecture", "device_resolution")
    }
}
