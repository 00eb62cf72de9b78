/*
 * Converts NielsenStaticData to and from a flat JSON object. On reading, string and number tokens
 * are kept as strings, while null, nested objects and nested arrays become null entries. On
 * writing, each entry is emitted as a string or as JSON null.
 */
package com.obnomex.player.reporter.nielsen

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class NielsenStaticDataAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): NielsenStaticData {
        val data = mutableMapOf<String, String?>()
        reader.beginObject()
        while (reader.hasNext()) {
            val key = reader.nextName()
            // Any other token type raises an error that names the token.
            val value = when (reader.peek()) {
                // Nested values are skipped and stored as null
                JsonReader.Token.BEGIN_OBJECT, JsonReader.Token.BEGIN_ARRAY -> null.also { reader.skipValue() }
                JsonReader.Token.BOOLEAN -> reader.nextString()
                JsonReader.Token.STRING -> reader.nextString()
                // A number token is read as its string form instead of being converted to a
                // numeric type.
                JsonReader.Token.NUMBER -> reader.nextString()
                JsonReader.Token.NULL -> null.also { reader.nextNull<Any?>() }
                else -> error("Unexpected token: ${reader.peek()}")
            }

            // If a key appears twice, the value read last replaces the earlier one.
            data[key] = value
        }
        reader.endObject()
        return NielsenStaticData(data)
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: NielsenStaticData?) {
        // A null object is written as JSON null rather than throwing.
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            // Entries are written in the map's iteration order.
            for ((key, value) in value.data) {
                writer.name(key)
                if (value == null) {
                    writer.nullValue()
                } else {
                    writer.value(value)
                }
            }
            writer.endObject()
        }
    }
}
