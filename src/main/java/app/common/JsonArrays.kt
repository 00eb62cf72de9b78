package app.common

import org.json.JSONArray

/**
 * The strings of a config JSON array as a set, or null when the array is absent.
 */
fun jsonArrayToSet(jsonArray: JSONArray?): Set<String>? {
    if (jsonArray == null) return null
    val values = LinkedHashSet<String>(jsonArray.length())
    for (index in 0 until jsonArray.length()) {
        values.add(jsonArray.getString(index))
    }
    return values
}
