/*
 * Reads and writes MultiSearchPayload as a JSON object keyed by "requests", handing the list
 * itself to a Moshi list adapter built once in the constructor. Reading accepts keys in any order,
 * skips unknown ones and checks for the required list only after the object closes.
 */
package com.obnomex.feature.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MultiSearchPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultiSearchPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("requests")
    private val queryListAdapter: JsonAdapter<List<MultiSearchPayload.Query>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MultiSearchPayload.Query::class.java,
            ),
            emptySet(),
            "requests",
        )

    /**
     * Capacity 40 is exact: 21 prefix characters, 18 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(")
            append("MultiSearchPayload")
            append(')')
        }

    override fun fromJson(reader: JsonReader): MultiSearchPayload {
        var requests: List<MultiSearchPayload.Query>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once; a repeated key replaces the earlier list.
                0 -> {
                    requests =
                        queryListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "requests",
                            "requests",
                            reader,
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()
        // An absent key is caught only here, after the whole object is consumed; an empty list
        // passes.
        return MultiSearchPayload(requests = requests ?: throw Util.missingProperty("requests", "requests", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: MultiSearchPayload?,
    ) {
        // Null is refused outright, so callers holding null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requests")
        queryListAdapter.toJson(writer, value.requests)
        writer.endObject()
    }
}
