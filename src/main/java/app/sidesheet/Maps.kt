package app.sidesheet

/**
 * The entries of this map whose value is not null, in their original order.
 */
fun <K, V : Any> Map<K, V?>.removeNullValues(): Map<K, V> {
    val result = LinkedHashMap<K, V>()
    for ((key, value) in this) {
        if (value != null) result[key] = value
    }
    return result
}
