package com.obnomex.utils.network.parser

import com.squareup.moshi.JsonReader
import com.obnomex.utils.network.parser.SimpleJsonReader.JsonToken
import java.io.Closeable

internal class SimpleJsonReader(
    @JvmField val reader: JsonReader,
) : Closeable {

    /**
     * Reorder either enum and every peeked token maps to the wrong entry.
     */
    val peekToken: JsonToken
        get() = tokens[reader.peek().ordinal]

    fun skipValue() {
        reader.skipValue()
    }

    /**
     * Returns true when the property is not null.
     * False when the property is null and skips that property.
     */
    fun skipIfNull(): Boolean =
        if (peekToken != JsonToken.NULL) {
            reader.beginObject()
            true
        } else {
            // The null is consumed so the next read starts at the following token.
            skipValue()
            false
        }

    fun nextStringOrDefault(default: String): String =
        if (peekToken == JsonToken.STRING) {
            reader.nextString()
        } else {
            // A value of another type is consumed rather than left pending.
            skipValue()
            default
        }

    override fun close() {
        reader.close()
    }

    /**
     * The tokens of the wrapped reader, declared in the same order.
     */
    enum class JsonToken { BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT }

    /**
     * values() builds a new array per call, so it is cached once here.
     */
    companion object {
        // Tokens of the wrapped reader map onto these by ordinal.
        private val tokens: Array<JsonToken> = JsonToken.values()
    }
}
