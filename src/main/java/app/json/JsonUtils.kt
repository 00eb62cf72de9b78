/*
 * Holds shared Json instances built from the JsonSettings presets, plus extensions that read a raw
 * JsonElement from a Decoder, merge objects, turn an object into a query string and encode a
 * search Query into a JsonObject.
 */
package app.json

import Y1.g_2
import bs.B_2
import bs.F_2
import com.algolia.search.model.search.Query
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object JsonUtils {
    val lenientJson: Json = Json(builderAction = JsonSettings.LENIENT)
    val compactJson: Json = Json(builderAction = JsonSettings.COMPACT)
    val allOptionsJson: Json = Json(builderAction = JsonSettings.ALL_OPTIONS)

    init {
        // The pretty-printing configuration is built but not kept.
        Json(builderAction = JsonSettings.PRETTY)
    }

    fun Decoder.asJsonElement(): JsonElement {
        // Throws ClassCastException when this decoder is not a JsonDecoder.
        val jsonDecoder = this as JsonDecoder
        return jsonDecoder.decodeJsonElement()
    }

    /**
     * Keys from other override this object's, so {"a":1} merged with {"a":2,"b":3} gives
     * {"a":2,"b":3}.
     */
    fun JsonObject.merge(other: JsonObject): JsonObject = JsonObject(toMutableMap().apply { putAll(other) })

    /**
     * Returns null for an empty object. Primitives contribute their raw content with unpaired
     * surrogates removed, and arrays and objects are encoded as JSON text by lenientJson.
     */
    fun JsonObject.toQueryString(): String? {
        val map: Map<String, JsonElement> = this

        return if (map.isNotEmpty()) {
            val parameters = g_2.e()
            for ((key, element) in map) {
                if (element is JsonPrimitive) {
                    parameters.e(key, element.content.sanitise())
                } else {
                    parameters.e(key, lenientJson.encodeToString(JsonElement.serializer(), element))
                }
            }
            F_2(parameters.b).b()
                .flatMap { (key, values) -> values.map { value -> key to value } }
                .joinTo(StringBuilder(), separator = "&", transform = B_2.m)
                .toString()
        } else {
            null
        }
    }

    // Drops unpaired UTF-16 surrogates.
    private fun String.sanitise() = buildString {
        forEachIndexed { i, char ->
            if (char.isHighSurrogate() && i + 1 < length && get(i + 1).isLowSurrogate()) {
                append(char)
                append(get(i + 1))
            } else if (char !in '\uD800'..'\uDFFF') {
                append(char)
            }
        }
    }

    /**
     * Uses compactJson, so fields equal to their defaults are not encoded.
     */
    fun Query.toJsonObject(): JsonObject = compactJson.encodeToJsonElement(Query.serializer(), this).jsonObject
}
