/*
 * Reads and writes Feature as a JSON object with one required title string. Unknown names are
 * skipped, and a null or missing title makes the read throw. Because the only property has no
 * default, no bitmask or reflective constructor is needed.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeatureJsonAdapter(moshi: Moshi) : JsonAdapter<Feature>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(Feature)"

    override fun fromJson(reader: JsonReader): Feature {
        var TITLE: String? = null

        reader.beginObject()
        // A repeated title overwrites the earlier one, so the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null title throws at once, naming the property and the reader's
                // path.
                0 -> TITLE = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // Names other than title are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A title that never appeared fails only here, after the whole object has been consumed.
        return Feature(
            title = TITLE ?: throw Util.missingProperty("title", "title", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Feature?) {
        // A top-level null is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
