/*
 * Reads and writes one MultiSearchPayload.Query as a JSON object with the required string keys
 * "indexName" and "params". One string adapter serves both fields, and fromJson gathers them in
 * any order into nullable locals. It skips other keys and builds the Query once both are present.
 */
package com.obnomex.feature.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MultiSearchPayload_QueryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultiSearchPayload.Query>() {
    private val options: JsonReader.Options = JsonReader.Options.of("indexName", "params")
    /**
     * Shared by indexName and params, although only "indexName" is passed as the name for Moshi's
     * diagnostics.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "indexName",
        )

    /**
     * Capacity 46 is 21 prefix characters, 24 for "MultiSearchPayload.Query" and 1 parenthesis.
     */
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(")
            append("MultiSearchPayload.Query")
            append(')')
        }

    override fun fromJson(reader: JsonReader): MultiSearchPayload.Query {
        var indexName: String? = null
        var params: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "indexName" and 1 is "params", following the order given to Options.of;
            // any other key gives -1.
            when (reader.selectName(options)) {
                0 ->
                    indexName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "indexName",
                            "indexName",
                            reader,
                        )

                1 ->
                    params =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "params",
                            "params",
                            reader,
                        )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()
        // Arguments are checked in declaration order, so a missing indexName is reported even when
        // params is also missing.
        return MultiSearchPayload.Query(
            indexName = indexName ?: throw Util.missingProperty("indexName", "indexName", reader),
            params = params ?: throw Util.missingProperty("params", "params", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MultiSearchPayload.Query?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always puts indexName before params, whatever order the input used.
        writer.beginObject()
        writer.name("indexName")
        stringAdapter.toJson(writer, value.indexName)
        writer.name("params")
        stringAdapter.toJson(writer, value.params)
        writer.endObject()
    }
}
