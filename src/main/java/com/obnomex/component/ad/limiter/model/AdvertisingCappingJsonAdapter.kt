/*
 * Converts between a JSON object with the keys "type" and "duration" and an AdvertisingCapping,
 * where "duration" fills durationInSeconds. fromJson walks the object once and matches each key
 * against options by index. It builds the result only after endObject, so both values must have
 * appeared by then. toJson writes the same two keys in a fixed order through the same two delegate
 * adapters.
 */
package com.obnomex.component.ad.limiter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdvertisingCappingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdvertisingCapping>() {
    /**
     * fromJson's when branches rely on this index order: 0 is "type" and 1 is "duration".
     */
    val options: JsonReader.Options = JsonReader.Options.of("type", "duration")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "durationInSeconds")

    override fun fromJson(reader: JsonReader): AdvertisingCapping {
        var type: String? = null
        var durationInSeconds: Int? = null
        reader.beginObject()
        while (reader.hasNext())
            // A repeated key overwrites the earlier value. An explicit null for either key throws
            // at once, while an absent key throws only after the loop ends.
            when (reader.selectName(options)) {
                0 -> type =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                1 -> durationInSeconds =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "durationInSeconds", "duration", reader
                    )
                -1 -> {
                    // An unknown key such as "extra" is skipped together with its value, so the
                    // reader stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        reader.endObject()
        return AdvertisingCapping(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            durationInSeconds = durationInSeconds
                ?: throw Util.missingProperty("durationInSeconds", "duration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AdvertisingCapping?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("duration")
        intAdapter.toJson(writer, value.durationInSeconds)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(AdvertisingCapping)") }
}
