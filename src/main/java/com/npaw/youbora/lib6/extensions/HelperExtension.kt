/*
 * Formats a map as comma-separated "key: value" pairs.
 */
package com.npaw.youbora.lib6.extensions

fun <K, V> Map<K, V>.printMap(): String {
    return map { "${it.key}: ${it.value}" }.joinToString(separator = ", ")
}
