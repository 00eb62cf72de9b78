/*
 * Converts Target.Url to and from a JSON object whose value_url key holds the url property.
 * Because the key and property names differ, error messages give both, and toJson writes value_url
 * so that fromJson can read its output.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Target_UrlJsonAdapter(moshi: Moshi) : JsonAdapter<Target.Url>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value_url")

    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    /**
     * Capacity 32 is exact: 21 for the prefix, 10 for Target.Url and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("Target.Url").append(')') }

    override fun fromJson(reader: JsonReader): Target.Url {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An object such as {"url": "x"} does not match value_url: the key is skipped, and
                // the read then fails as missing.
                0 -> url = urlAdapter.fromJson(reader) ?: throw unexpectedNull("url", "value_url",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Target.Url(
                url = url ?: throw missingProperty("url", "value_url", reader) 
        )
    }

    override fun toJson(writer: JsonWriter, value_: Target.Url?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value_url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
