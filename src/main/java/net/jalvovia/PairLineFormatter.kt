/*
 * Renders a pair as one "key: value" line ending in a newline.
 */
package net.jalvovia

object PairLineFormatter : (Pair<String, String>) -> String {
    override fun invoke(pair: Pair<String, String>): String {
        val (key, value) = pair
        return "$key: $value\n"
    }
}
