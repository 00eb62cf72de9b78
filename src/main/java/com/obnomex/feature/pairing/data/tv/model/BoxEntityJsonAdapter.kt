/*
 * Reads and writes BoxEntity as a JSON object keyed boxId, boxType and boxName, using one String
 * adapter for all three. fromJson gathers values in any key order and builds the entity only after
 * endObject, so each key must appear with a non-null value. toJson writes the keys in a fixed
 * order.
 */
package com.obnomex.feature.pairing.data.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [BoxEntity]
 */
class BoxEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoxEntity>() {

    /**
     * Option indexes 0, 1 and 2 follow this key order and must stay aligned with the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("boxId", "boxType", "boxName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    override fun fromJson(reader: JsonReader): BoxEntity {
        var id: String? = null
        var type: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull, and a repeated key overwrites the earlier
                // value.
                0 -> id = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "boxId", reader))
                1 -> type = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "boxType", reader))
                2 -> name = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "boxName", reader))
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, which throws missingProperty; for
        // example {"boxId":"a","boxType":"b"} fails on name.
        return BoxEntity(
            id = id ?: throw Util.missingProperty("id", "boxId", reader),
            type = type ?: throw Util.missingProperty("type", "boxType", reader),
            name = name ?: throw Util.missingProperty("name", "boxName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BoxEntity?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("boxId")
        stringAdapter.toJson(writer, value.id)

        writer.name("boxType")
        stringAdapter.toJson(writer, value.type)

        writer.name("boxName")
        stringAdapter.toJson(writer, value.name)

        writer.endObject()
    }

    /**
     * The capacity 31 is the exact length of the text GeneratedJsonAdapter(BoxEntity).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("BoxEntity").append(')')
    }
}
