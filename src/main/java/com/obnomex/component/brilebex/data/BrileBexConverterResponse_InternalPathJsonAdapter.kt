/*
 * Reads and writes one InternalPath entry as JSON in the same way as the response adapter: names
 * are matched by index, values are gathered into locals, and the object is built after the JSON
 * object ends.
 */
package com.obnomex.component.brilebex.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class BrileBexConverterResponse_InternalPathJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BrileBexConverterResponse.InternalPath>() {
    /**
     * Positions here are the branch numbers in fromJson: 0 is path and 1 is scopes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("path", "scopes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "path")

    private val listAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "scopes")

    override fun fromJson(reader: JsonReader): BrileBexConverterResponse.InternalPath? {
        var path: String? = null
        var scopes: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // path must be a non-null string; scopes may be null or absent, which the remote
                // data source treats as no match.
                0 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                1 -> scopes = listAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing path throws only here, so {"scopes":["android"]} fails, while {"path":"p"}
        // yields scopes null.
        return BrileBexConverterResponse.InternalPath(path ?: throw Util.missingProperty("path", "path", reader), scopes)
    }

    override fun toJson(writer: JsonWriter, value_: BrileBexConverterResponse.InternalPath?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("scopes")
        listAdapter.toJson(writer, value_.scopes)
        writer.endObject()
    }

    override fun toString(): String = buildString(65) { append("GeneratedJsonAdapter(BrileBexConverterResponse.InternalPath)") }
}
