package app.collections

/**
 * Walks a dotted key ("a.b") through nested maps. With [createMissing], a part whose value is
 * absent or not a map gets a new empty map; without it, such a part ends the walk with null.
 */
fun getNestedMap(key: String, map: MutableMap<String, Any?>?, createMissing: Boolean): MutableMap<String, Any?>? {
    var result: MutableMap<String, Any?> = map ?: return null
    for (part in key.split(".")) {
        @Suppress("UNCHECKED_CAST")
        var jsonObjectOrNull = result[part] as? MutableMap<String, Any?>
        if (createMissing && jsonObjectOrNull == null) {
            jsonObjectOrNull = LinkedHashMap()
            result[part] = jsonObjectOrNull
        }
        result = jsonObjectOrNull ?: return null
    }
    return result
}

/**
 * Splits a dotted key into the path before its last part and that last part; a key without a dot
 * gives a null path.
 */
fun splitPackageName(name: String): Pair<String?, String> {
    val parts = name.split(".")
    if (parts.size == 1) {
        return Pair(null, name)
    }
    return Pair(name.removeSuffix(".${parts.last()}"), parts.last())
}
