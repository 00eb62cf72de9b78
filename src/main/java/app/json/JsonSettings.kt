/*
 * Configures a kotlinx.serialization JsonBuilder by preset number, so an instance can be passed
 * straight to Json(builderAction = ...).
 */
package app.json

import kotlinx.serialization.json.JsonBuilder

class JsonSettings(
    val variant: Int
) : (JsonBuilder) -> Unit {

    override operator fun invoke(builder: JsonBuilder) {
        // Only the flags listed in each branch change, and every other flag keeps the builder's
        // starting value.
        when (variant) {
            0 -> {
                builder.encodeDefaults = true
                builder.ignoreUnknownKeys = true
            }
            1 -> {
                builder.prettyPrint = true
                builder.prettyPrintIndent = "  "
                builder.encodeDefaults = false
            }
            2 -> {
                builder.ignoreUnknownKeys = true
            }
            else -> {
                builder.encodeDefaults = true
                builder.ignoreUnknownKeys = true
                builder.allowComments = true
                builder.isLenient = true
            }
        }
    }

    companion object {
        val LENIENT = JsonSettings(0)
        val PRETTY = JsonSettings(1)
        val COMPACT = JsonSettings(2)
        val ALL_OPTIONS = JsonSettings(3)
    }
}
