/*
 * Moshi adapter for a single DalviTraJingle with three required keys: id, sequence_index and url.
 * Parsing rejects both explicit nulls and missing keys, and each error names the Kotlin property
 * and the JSON key. A jingle is built only when all three values are present.
 */
package com.obnomex.feature.dalvitra.domain.requester

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DalviTraJingleJsonAdapter(moshi: Moshi) : JsonAdapter<DalviTraJingle>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "sequence_index",
        "url"
    )

    /**
     * This one non-null string adapter is used for both id and url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Primitive int adapter. The JSON key sequence_index maps onto the sequenceIndex property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "sequenceIndex"
    )

    override fun fromJson(reader: JsonReader): DalviTraJingle? {
        reader.beginObject()
        var id: String? = null
        var sequenceIndex: Int? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                // Both names are passed because the JSON key, sequence_index, differs from the
                // property name, sequenceIndex.
                1 -> sequenceIndex = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "sequenceIndex",
                        "sequence_index",
                        reader
                    )
                2 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check for missing keys happens only after the whole object is read. For example,
        // {"id":"a","url":"u"} has no sequence_index, so missingProperty is thrown after
        // endObject.
        return DalviTraJingle(
            id
                ?: throw Util.missingProperty("id", "id", reader),
            sequenceIndex
                ?: throw Util.missingProperty("sequenceIndex", "sequence_index", reader),
            url
                ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DalviTraJingle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        // The value is written back under the snake_case key so that the output reads back through
        // fromJson.
        writer.name("sequence_index")
        intAdapter.toJson(writer, value.sequenceIndex)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DalviTraJingle)"
    }
}
