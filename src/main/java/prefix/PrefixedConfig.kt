package prefix

/**
 * Keeps the keys of [values] that carry one of the environment/platform prefixes, under their name
 * without the prefix. Prefixes are tried most specific first ("<env>_<platform>_", "all_<platform>_",
 * "<env>_all_", "all_all_"), so a platform-specific value beats an "all_" one; keys with none of the
 * prefixes are dropped. Entries come out in the order of the first key seen for each name.
 */
fun resolvePrefixedConfig(
    platformPrefix: String,
    environmentPrefix: String,
    values: Map<String, String>,
): Map<String, String> {
    val prefixes = listOf("${environmentPrefix}_${platformPrefix}_", "all_${platformPrefix}_", "${environmentPrefix}_all_", "all_all_")
    val names = LinkedHashSet<String>()
    for (key in values.keys) {
        prefixes.firstOrNull { key.startsWith(it) }?.let { names.add(key.substring(it.length)) }
    }
    val result = LinkedHashMap<String, String>()
    for (name in names) {
        prefixes.firstNotNullOfOrNull { values[it + name] }?.let { result[name] = it }
    }
    return result
}
