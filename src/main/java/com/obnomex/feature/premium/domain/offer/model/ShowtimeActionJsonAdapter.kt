/*
 * Converts ShowtimeAction to and from a JSON object whose one required key is label. fromJson
 * scans the keys, keeps the last label seen and skips every other key.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for ShowtimeAction
 */
class ShowtimeActionJsonAdapter(moshi: Moshi) : JsonAdapter<ShowtimeAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "label"
    )

    public override fun fromJson(reader: JsonReader): ShowtimeAction {
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, 0 for label, or -1 for any other key,
            // whose name and value are then skipped.
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "label",
                    "label", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no label key, such as {}, reaches here with label still null and fails as
        // a missing property; an explicit "label": null fails earlier as an unexpected null.
        return ShowtimeAction(
            label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ShowtimeAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    /**
     * 36 is the exact result length: 21 for the prefix, 14 for the class name and 1 for the
     * closing bracket.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ShowtimeAction").append(')')
    }
}
